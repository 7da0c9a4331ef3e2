package com.zensazo.android.common.data;

import com.zensazo.android.common.json.IJsonable;
import com.zensazo.android.common.json.JsonMapper;
import com.zensazo.android.common.util.JsonUtils;

public class BaseData implements IJsonable, ICheckable {

	/**
	 * NOTICE: 一个对象的空值应该是null而不是空字符串或0
	 * NOTICE: 一个对象的什么属性需要转成Json, 应是不可空或有意义的值，并且和后台接口关联
	 */

	/**
	 * 不建议重写
	 * <p>
	 */
	@Override
	public String writeJson() {
		// Subclasses should keep this method unchanged so every data object serializes through the
		// same mapper.
		return JsonMapper.toJson(this);
	}

	/**
	 * 只缩进，不转义
	 * <p>
	 * 不建议重写
	 */
	@SuppressWarnings("unused")
	public String printJson() {
		// Indented output meant for reading in logs, not for sending to the server.
		return JsonUtils.getPrinter().toJson(this);
	}

	/**
	 * 这是个不稳定的class才应该重写这个方法
	 * DEBUG时可使用, 请根据具体情况重写本方法，比如对于POST和GET的参数, 需检查不可空属性是否有有效值
	 * RELEASE时，直接返回true
	 */
	@Override
	public boolean isValid() {
		// The base class always reports valid; subclasses narrow this for debug checks.
		return true;
	}
}
