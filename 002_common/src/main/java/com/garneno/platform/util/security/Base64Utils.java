/*
 * Converts bytes to and from standard Base64 text with the JDK codec; decoding throws
 * IllegalArgumentException on invalid input.
 */
package com.garneno.platform.util.security;

import java.util.Base64;

public class Base64Utils {

	public static String encodingString(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}

	public static byte[] decodingString(String str) {
		return Base64.getDecoder().decode(str);
	}
}
