// Stand-in for the Alipay SDK's PayTask (the SDK is not served): a payment service, so every
// payment answers unpaid (resultStatus 4000) unless a test's own call sets the next result.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
  private static Map<String, String> nextResult;

  public PayTask(Activity activity) {
  }

  /** For a test only: the result that the next payV2 call answers. */
  public static synchronized void setNextResult(Map<String, String> result) {
    nextResult = result;
  }

  /**
   * This ignores orderInfo and showLoading. Alipay's PayTask starts a payment for orderInfo.
   */
  public Map<String, String> payV2(String orderInfo, boolean showLoading) {
    synchronized (PayTask.class) {
      if (nextResult != null) {
        Map<String, String> result = nextResult;
        nextResult = null;
        return result;
      }
    }
    Map<String, String> unpaid = new HashMap<>();
    unpaid.put("resultStatus", "4000");
    unpaid.put("result", "");
    unpaid.put("memo", "unpaid");
    return unpaid;
  }
}
