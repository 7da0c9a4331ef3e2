package com.bramenia.android.common.util;

/**
 * Adds nothing; every member comes from the base class.
 */
public class CollectionUtils extends com.zensazo.android.common.util.CollectionUtils {
}
