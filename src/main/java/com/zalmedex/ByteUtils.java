/*
 * Converts between byte arrays and uppercase hex text through a lookup table, turning each byte
 * into two characters and back.
 */
package com.zalmedex;

/**
 * Conversion between byte arrays and hex text (two uppercase digits per byte, no separator).
 */
public class ByteUtils {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/**
	 * Hex text of the first len bytes, e.g. {0x0A, (byte) 0xFF} gives "0AFF".
	 */
	public static String Bytes2HexString(byte[] b, int len) {
		StringBuilder sb = new StringBuilder(len * 2);
		for (int i = 0; i < len; i++) {
			// The mask after the shift drops the sign bits. Byte 0xFF is -1, -1 >> 4 is still -1,
			// and masking with 0x0F leaves 15, which maps to F.
			sb.append(HEX[(b[i] >> 4) & 0x0F]);
			sb.append(HEX[b[i] & 0x0F]);
		}
		return sb.toString();
	}

	/**
	 * Bytes of hex text, either case; spaces are ignored and an odd trailing digit is dropped.
	 */
	public static byte[] HexString2Bytes(String src) {
		String hex = src.replace(" ", "");
		byte[] ret = new byte[hex.length() / 2];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return ret;
	}
}
