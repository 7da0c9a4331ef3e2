/*
 * Same contract as IdData, but the identifier from getId is a long.
 */
package com.zensazo.android.common.json;

public interface LongIdData {
    public long getId();
}
