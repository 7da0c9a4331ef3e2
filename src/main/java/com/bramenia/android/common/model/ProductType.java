/*
 * Maps numeric product ids to enum constants and back; each constant keeps its id, and blackhole,
 * with id -1, is the fallback for unknown ids.
 */
package com.bramenia.android.common.model;

public enum ProductType {
    ape(111),
    solar(211),
    tutor(311),
    teacher(312),
    admin(313),
    assistant(319),
    mentor_assistant(316),
    tutorPad(341),
    zebraAI(513),
    tethys(1224),
    tethysPad(1254),
    collie(28000001),
    colliePad(28000002),
    husky(37000001),
    huskyPad(37000002),

    blackhole(-1),
    ;

    public final int productId;

    ProductType(int productId) {
        this.productId = productId;
    }

    /**
     * Scans values() in order, so 341 gives tutorPad, while an id no constant holds, such as 0,
     * gives blackhole rather than null.
     */
    public static ProductType of(int productType) {
        for (ProductType type : ProductType.values()) {
            if (type.productId == productType) {
                return type;
            }
        }
        return blackhole;
    }

    public static ProductType getTutorProductType(boolean isPad) {
        return isPad ? tutorPad : tutor;
    }

}
