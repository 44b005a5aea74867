/*
 * decode passes the string straight back for any int, and key fetches a value from StringHelper
 * per call.
 */
package codec;

import app.strings.StringHelper;

public final class IndexDecoder {

	private IndexDecoder() {
	}

	public static String decode(int i, String s) {
		return s;
	}

	public static int key() {
		return StringHelper.randomOneToSeventyFive();
	}
}
