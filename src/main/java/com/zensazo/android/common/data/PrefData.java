/*
 * Holds one preference entry as a string key and a string value. The int, long, boolean and
 * IJsonable constructors turn their value into text through String.valueOf or writeJson, then hand
 * off to the string constructor.
 */
package com.zensazo.android.common.data;

import com.zensazo.android.common.json.IJsonable;

/**
 * 偏好数据类
 */
public class PrefData {
	private String key;
	private String value;
	
	public PrefData(String key, String value) {
		this.key = key;
		this.value = value;
	}
	
	public PrefData(String key, int value) {
		this(key, String.valueOf(value));
	}
	
	public PrefData(String key, long value) {
		this(key, String.valueOf(value));
	}
	
	public PrefData(String key, boolean value) {
		this(key, String.valueOf(value));
	}
	
	/**
	 * A null value throws NullPointerException here, because writeJson is called on it.
	 */
	public PrefData(String key, IJsonable value) {
		this(key, value.writeJson());
	}
	
	public String getKey() {
		return key;
	}
	
	public void setKey(String key) {
		this.key = key;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
}
