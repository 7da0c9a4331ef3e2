/*
 * Contract for objects that report whether their current state is valid.
 */
package com.zensazo.android.common.data;

public interface ICheckable {

	boolean isValid();
}
