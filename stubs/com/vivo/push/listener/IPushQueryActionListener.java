// Stand-in for the Vivo push SDK's query listener (not served).
package com.vivo.push.listener;

public interface IPushQueryActionListener {
  void onSuccess(String result);

  void onFail(Integer state);
}
