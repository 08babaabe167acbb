/*
 * Returns true for null, empty or whitespace-only strings.
 */
package cn.pririrex.www.utils;

public class StringUtil {
	public static boolean isBlank(String str) {
		return str == null || "".equals(str.trim());
	}
}
