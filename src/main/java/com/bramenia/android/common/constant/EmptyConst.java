package com.bramenia.android.common.constant;

/**
 * 无效值常量
 */
public class EmptyConst implements com.zensazo.android.common.constant.EmptyConst {

    /**
     * 无效的ViewId
     */
    public static final int EMPTY_VIEW_ID = 0;

    /**
     * 无效的DrawableResId
     */
    public static final int EMPTY_DRAWABLE_RES_ID = 0;

}
