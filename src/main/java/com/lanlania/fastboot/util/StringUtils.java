/*
 * Adds helpers to Spring's StringUtils: wrapping text in % wildcards after turning null into an
 * empty string, and turning an optional string into an Integer or String with a fallback.
 */
package com.lanlania.fastboot.util;

/**
 * 字符串处理工具
 */
public class StringUtils extends org.springframework.util.StringUtils {

	/**
	 * 左模糊
	 */
	public static String leftFuzzy(String value) {
		value = nullToBlank(value);
		return value + "%";
	}

	/**
	 * 右模糊
	 */
	public static String rightFuzzy(String value) {
		value = nullToBlank(value);
		return "%" + value;
	}

	/**
	 * 全模糊
	 */
	public static String fullFuzzy(String value) {
		value = nullToBlank(value);
		return "%" + value + "%";
	}

	/**
	 * 空值处理
	 */
	public static String nullToBlank(String str) {
		return str == null ? "" : str;
	}

	/**
	 * 实现map方法
	 */
	public static <T> T warpIfNotEmpty(String warp, T source, Class<T> tClass) {
		// An empty or null warp returns source unchanged, so source acts as the default.
		if (isEmpty(warp)) {
			return source;
		} else {
			// Any tClass that Integer can be assigned to takes this branch, such as Integer,
			// Number or Object. Integer.valueOf throws NumberFormatException for text like "abc".
			if (tClass.isAssignableFrom(Integer.class)) {
				return (T) Integer.valueOf(warp);
			} else if (tClass.isAssignableFrom(String.class)) {
				return (T) warp;
			} else {
				throw new UnsupportedOperationException("warp method is only support type Integer And String");
			}
		}
	}

}
