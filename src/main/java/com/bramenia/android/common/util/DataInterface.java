/*
 * Maps any object to the string that DataUtils joins use for that element.
 */
package com.bramenia.android.common.util;

public interface DataInterface {
	public String getString(Object obj);
}
