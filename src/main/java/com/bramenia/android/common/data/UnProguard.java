package com.bramenia.android.common.data;

/**
 * Marks a class whose members must keep their names (keep rules).
 */
public interface UnProguard {
}
