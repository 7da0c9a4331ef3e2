package com.bramenia.android.common.constant;

/**
 * unicode编码字符常量
 */
public class UnicodeConst {

    /**
     * 六分之一角空格
     */
    public static final String SIX_PER_EM_SPACE = "\u2006";
}
