/*
 * Contract for objects that expose an int identifier through getId.
 */
package com.zensazo.android.common.json;

public interface IdData {
	public int getId();
}
