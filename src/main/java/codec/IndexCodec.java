/*
 * decode returns the string unchanged whatever the int, and seed asks StringHelper anew on each
 * call.
 */
package codec;

import app.strings.StringHelper;

public final class IndexCodec {

	private IndexCodec() {
	}

	public static String decode(int i, String s) {
		return s;
	}

	public static int seed() {
		return StringHelper.randomOneToSeventyFive();
	}
}
