/*
 * Carries a sellable product as read from data: numeric and preformatted prices, stock counts,
 * sale-window times and a sale status. Most members are plain getters. The two price-text methods
 * pass the number together with its preformatted string to convertPriceValue. getProductVariant
 * builds its variant from id and variantId on first use.
 */
package com.bramenia.tutor.model.common.product;

import com.vallenix.tutor.common.model.BaseData;
import com.bramenia.tutor.model.helper.LessonPriceConverterKt;

public class Product extends BaseData {

    private int id;
    private int variantId;
    private double price;
    private double originalPrice;
    private int quantity;
    private int soldCount;
    private long startSaleTime;
    private long endSaleTime;
    @Deprecated
    private String teamQuota;
    private boolean soldOut;
    private int leftCount;

    private String priceStr;
    private String originalPriceStr;

    private ProductVariant productVariant;
    private String saleTimeSummary;

    private String soldSummary;
    private boolean needSimilarity;
    private SaleStatus saleStatus;

    public Product() {}

    public int getId() {
        return id;
    }

    public int getVariantId(){
        return variantId;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public long getEndSaleTime() {
        return endSaleTime;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getOriginalPriceStr() {
        return originalPriceStr;
    }

    public boolean getNeedSimilarity() {
        return needSimilarity;
    }

    public String getSaleTimeSummary() {
        return saleTimeSummary;
    }

    public String getSoldSummary() {
        return soldSummary;
    }

    public SaleStatus getSaleStatus() {
        return saleStatus;
    }

    /**
     * Built lazily once and then cached, so it reflects id and variantId as they stood on the
     * first call; a productVariant already present in the data is returned as is.
     */
    public ProductVariant getProductVariant() {
        if (productVariant == null) {
            productVariant = new ProductVariant(id, variantId);
        }
        return productVariant;
    }

    /**
     * The numeric price and priceStr both go to the converter, which decides how they combine into
     * the shown text; getOriginalPriceText does the same with the original-price pair.
     */
    public String getPriceText() {
        return LessonPriceConverterKt.convertPriceValue(price, priceStr);
    }

    public String getOriginalPriceText() {
        return LessonPriceConverterKt.convertPriceValue(originalPrice, originalPriceStr);
    }
}
