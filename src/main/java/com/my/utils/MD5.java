/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.my.utils;

import java.security.MessageDigest;

public class MD5 {
	/** 小写十六进制的 MD5 */
	public static String getMD5ofStr(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff maps negative bytes to 0..255, so (byte) -1 prints as "ff",
				// and %02x keeps leading zeros such as "0a".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// Any failure, including a null str, surfaces as an unchecked IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
