/*
 * Wraps a numeric sale status and its text, and maps the number to a SaleStatusInfo constant that
 * carries a display label.
 */
package com.bramenia.tutor.model.common.product;

import com.vallenix.tutor.common.model.BaseData;

public class SaleStatus extends BaseData {

    private int status;
    private String statusStr;

    public int getStatus() {
        return status;
    }

    public SaleStatusInfo getSaleStatusInfo() {
        return SaleStatusInfo.fromValue(status);
    }

    public enum SaleStatusInfo {

        presale(1, "未开售"),
        onsale(2, "在售"),
        stopsale(3, "已停售"),
        soldout(4, "已售罄"),
        unknown(5, "未知");

        private int id;
        private String modeStr;

        private SaleStatusInfo(int id, String modeStr) {
            this.id = id;
            this.modeStr = modeStr;
        }

        /**
         * Does a linear scan over the five constants. Any id without a match, such as the default
         * 0 when status was never set, returns unknown, as does 5 itself.
         */
        public static SaleStatusInfo fromValue(int id) {
            for (SaleStatusInfo model : values()) {
                if (model.getId() == id) {
                    return model;
                }
            }
            return unknown;
        }

        public int getId() {
            return id;
        }

        public String getModeStr() {
            return modeStr;
        }
    }
}
