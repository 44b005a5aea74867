/*
 * decode returns the string as given whatever the int, and getSeed defers to StringHelper on each
 * call.
 */
package codec;

import app.strings.StringHelper;

public final class MessageDecoder {

	private MessageDecoder() {
	}

	public static String decode(int i, String s) {
		return s;
	}

	public static int getSeed() {
		return StringHelper.randomOneToSeventyFive();
	}
}
