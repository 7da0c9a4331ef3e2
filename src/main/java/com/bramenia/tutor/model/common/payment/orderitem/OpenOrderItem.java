/*
 * Holds one line of an order (product, variant, quantity, price as text and product type) and lets
 * Gson build the matching subclass of OpenOrderItem from JSON. Deserializer reads the
 * "productType" field, asks OpenOrderItemType for the class tied to that value, and passes the
 * whole element to GsonHelper.fromJson with that class. A missing or null type, or any failure
 * along the way, yields an UnkownOpenOrderItem instead of an exception. BaseOrderCourse is a
 * shared holder of a teacher and start and end times for course data.
 */
package com.bramenia.tutor.model.common.payment.orderitem;

import com.vallenix.tutor.common.model.BaseData;
import com.vallenix.tutor.common.model.IdName;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.bramenia.android.common.helper.GsonHelper;
import com.bramenia.tutor.model.common.payment.TeacherInOrder;

import java.lang.reflect.Type;

public class OpenOrderItem extends BaseData {
    private String price;
    private int orderItemId;
    private int orderId;
    private int productId;
    private int variantId;
    private int quantity;
    private String productType;

    private String ikeyfrom;

    public OpenOrderItem() {
    }

    /**
     * Builds an item from only a product id and a quantity; every other field keeps its default,
     * which is 0 for the ints and null for the strings.
     */
    public OpenOrderItem(int productId, int quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

    public String getProductType() {
        return productType;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    public void setVariantId(int variantId) {
        this.variantId = variantId;
    }

    public void setIkeyfrom(String ikeyfrom) {
        this.ikeyfrom = ikeyfrom;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Prints only orderId, productId, productType, price and quantity; orderItemId, variantId and
     * ikeyfrom are left out.
     */
    @Override
    public String toString() {
        return "OrderItemVO{" +
                "orderId='" + orderId + '\'' +
                ", productId='" + productId + '\'' +
                ", productType='" + productType + '\'' +
                ", price='" + price + '\'' +
                ", quantity='" + quantity + '\'' +
                '}';
    }

    /**
     * Returns null at this level, so callers must allow for a missing teacher unless a subclass
     * returns one.
     */
    public TeacherInOrder getTeacher() {
        return null;
    }

    /**
     * Extends IdName with a teacher and a start and end time; being protected, it is reachable
     * only from this package and from subclasses.
     */
    protected static class BaseOrderCourse extends IdName {
        private TeacherInOrder teacher;
        private long startTime;
        private long endTime;


        public TeacherInOrder getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherInOrder teacher) {
            this.teacher = teacher;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }

    public static class Deserializer implements JsonDeserializer<OpenOrderItem> {
        @Override
        public OpenOrderItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            Class<? extends OpenOrderItem> itemClass;
            try {
                JsonElement productType = json.getAsJsonObject().get("productType");
                // Gson returns Java null when the key is absent and JsonNull when the key is
                // present with a null value; both cases fall back to UnkownOpenOrderItem.
                if (productType == null || productType.isJsonNull()) {
                    return new UnkownOpenOrderItem();
                }
                itemClass = OpenOrderItemType.from(productType.getAsString()).getItemClass();
                // Parses the full element, not just the type field, so the chosen class is filled
                // from every property in the JSON.
                return GsonHelper.fromJson(json, itemClass);
            }catch (Throwable e){
                return new UnkownOpenOrderItem();
            }
        }
    }
}
