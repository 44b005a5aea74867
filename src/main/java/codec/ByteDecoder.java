/*
 * Decode returns the string unchanged, ignoring the int; key forwards each call to StringHelper.
 */
package codec;

import app.strings.StringHelper;

public final class ByteDecoder {

	private ByteDecoder() {
	}

	public static String decode(String s, int i) {
		return s;
	}

	public static int key() {
		return StringHelper.randomOneToSeventyFive();
	}
}
