/*
 * Adds an int id to the PrefData key and value. Each typed constructor converts its value to a
 * string as PrefData does and ends in the id, key, string constructor, which sets the id after
 * super.
 */
package com.zensazo.android.common.data;

import com.zensazo.android.common.json.IJsonable;

/**
 * 带id的偏好数据类
 */
public class PrefIdData extends PrefData {
	private int id;

	public PrefIdData(int id, String key, String value) {
		super(key, value);
		this.id = id;
	}

	public PrefIdData(int id, String key, int value) {
		this(id, key, String.valueOf(value));
	}

	public PrefIdData(int id, String key, long value) {
		this(id, key, String.valueOf(value));
	}

	public PrefIdData(int id, String key, boolean value) {
		this(id, key, String.valueOf(value));
	}

	public PrefIdData(int id, String key, IJsonable value) {
		this(id, key, value.writeJson());
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
