/*
 * Joins array or list elements into one string with glue between them, either through each
 * element's toString or through a DataInterface mapper. It also builds key/value strings or a JSON
 * object from alternating key and value arguments. Each glue-join variant appends glue after every
 * element, then cuts the final glue off, and returns an empty string for null or empty input. The
 * varargs methods instead return null when the argument array itself is null.
 */
package com.bramenia.android.common.util;

import com.google.gson.JsonObject;

import java.util.List;

public class DataUtils {
	/**
	 * 将数组的元素转换成字符串,并且每个元素以某个字符串连接起来
	 * 
	 * @param in
	 *            数组
	 * @param glue
	 *            连接字符串
	 * @return String
	 */
	public static String stringJoin(int[] in, CharSequence glue) {
		if (in == null || in.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int ele : in) {
			sb.append(Integer.valueOf(ele).toString()).append(glue);
		}
		if (sb.length() > 0) {
			// Cuts the glue left after the last element: {1, 2, 3} with ", " builds "1, 2, 3, "
			// and shrinks by 2 characters to "1, 2, 3".
			sb.setLength(sb.length() - glue.length());
		}
		return sb.toString();
	}

	/**
	 * 将数组的元素转换成字符串,并且每个元素以某个字符串连接起来
	 * 
	 * @param in
	 *            数组
	 * @param glue
	 *            连接字符串
	 * @return String
	 */
	public static String stringJoin(long[] in, CharSequence glue) {
		if (in == null || in.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (long ele : in) {
			sb.append(Long.valueOf(ele).toString()).append(glue);
		}
		if (sb.length() > 0) {
			sb.setLength(sb.length() - glue.length());
		}
		return sb.toString();
	}

	/**
	 * 将数组的元素转换成字符串,并且每个元素以某个字符串连接起来
	 * 
	 * @param in
	 *            数组
	 * @param glue
	 *            连接字符串
	 * @return String
	 */
	public static String stringJoin(Object[] in, CharSequence glue) {
		if (in == null || in.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Object obj : in) {
			sb.append(obj.toString()).append(glue);
		}
		if (sb.length() > 0) {
			sb.setLength(sb.length() - glue.length());
		}
		return sb.toString();
	}

	public static String stringJoin(List<? extends Object> list, CharSequence glue) {
		if (list == null || list.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Object obj : list) {
			sb.append(obj.toString()).append(glue);
		}
		if (sb.length() > 0) {
			sb.setLength(sb.length() - glue.length());
		}
		return sb.toString();
	}

	public static String stringJoin(List<? extends Object> list, CharSequence glue, DataInterface resolveObj) {
		if (list == null || list.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Object obj : list) {
			// Each element, null included, is passed to the mapper, and a null result is appended
			// as "null".
			sb.append(resolveObj.getString(obj)).append(glue);
		}
		if (sb.length() > 0) {
			sb.setLength(sb.length() - glue.length());
		}
		return sb.toString();
	}

	public static String stringJoin(Object[] list, CharSequence glue, DataInterface resolveObj) {
		if (list == null || list.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Object obj : list) {
			sb.append(resolveObj.getString(obj)).append(glue);
		}
		if (sb.length() > 0) {
			sb.setLength(sb.length() - glue.length());
		}
		return sb.toString();
	}

	public static String stringJoin(String delimiter, String separator, Object... args) {
		if (args == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		// Consumes args as key, value pairs: ("=", "&", "a", 1, "b", 2) gives "a=1&b=2&", with the
		// separator after every full pair. An odd count such as ("a", 1, "b") ends with the bare
		// key: "a=1&b".
		for (int i = 0; i < args.length;) {
			sb.append(args[i++]);
			if (i < args.length) {
				sb.append(delimiter).append(args[i++]).append(separator);
			}
		}
		return sb.toString();
	}

	public static String jsonJoin(Object... args) {
		if (args == null) {
			return null;
		}
		JsonObject json = new JsonObject();
		int i = 0;
		// Stops before a lone last argument. Every value is stored as a string, so ("id", 5)
		// yields {"id":"5"}, and a repeated key keeps its last value.
		for (; i + 1 < args.length; i += 2) {
			String key = args[i] == null ? "" : args[i].toString();
			String value = args[i + 1] == null ? "" : args[i + 1].toString();
			json.addProperty(key, value);
		}
		// a trailing key without value gets an empty value
		if (i == args.length - 1) {
			String key = args[i] == null ? "" : args[i].toString();
			json.addProperty(key, "");
		}
		return json.toString();
	}
}
