/*
 * Copies the sale window and stock figures from a Product and reports where the synced clock
 * stands relative to that window. A null product leaves every field at zero or false.
 */
package com.bramenia.tutor.model.common.product;

import com.vallenix.tutor.common.model.IData;
import com.bramenia.android.common.util.TimeUtils;

public class SoldStatus implements IData {

    private long startSaleTime;
    private long endSaleTime;
    private int limitAmount;
    private int soldAmount;
    private int remainAmount;
    private boolean soldOut;

    public SoldStatus(Product product) {
        if (product != null) {
            startSaleTime = product.getStartSaleTime();
            endSaleTime = product.getEndSaleTime();
            limitAmount = product.getQuantity();
            soldAmount = product.getSoldCount();
            remainAmount = product.getLeftCount();
            soldOut = product.isSoldOut();
        }
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public long getEndSaleTime() {
        return endSaleTime;
    }

    /**
     * The window is half-open: before sale until start, in sale from start up to but not including
     * end, and after sale from end on. With start 1000 and end 2000, a time of 2000 counts as
     * after sale, not in sale.
     */
    public boolean isBeforeSale() {
        return TimeUtils.getSyncTimeMillis() - getStartSaleTime() < 0;
    }

    public boolean isInSale() {
        return TimeUtils.getSyncTimeMillis() - getStartSaleTime() >= 0 && TimeUtils.getSyncTimeMillis() - getEndSaleTime() < 0;
    }

    public boolean isAfterSale() {
        return TimeUtils.getSyncTimeMillis() - getEndSaleTime() >= 0;
    }

    public int getLimitAmount() {
        // a limit of 0 is reported as -1
        return limitAmount == 0 ? -1 : limitAmount;
    }

    public int getSoldAmount() {
        return soldAmount;
    }

    public int getRemainAmount() {
        return remainAmount;
    }

    public boolean isSoldOut() {
        return soldOut;
    }
}
