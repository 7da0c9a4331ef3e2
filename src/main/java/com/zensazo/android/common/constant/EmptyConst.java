/*
 * Shared sentinel constants for empty or invalid ids, values, strings, JSON and arrays; as
 * interface fields they are public, static and final.
 */
package com.zensazo.android.common.constant;

public interface EmptyConst {
    public static final int EMPTY_ID = 0;
    public static final int INVALID_ID = -1;

    public static final int EMPTY_VALUE = 0;
    public static final int INVALID_VALUE = -1;

    public static final String EMPTY_STRING = "";

    public static final  String EMPTY_JSON_STRING = "{}";

    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    public static final char EMPTY_CHARACTER = 0;

}
