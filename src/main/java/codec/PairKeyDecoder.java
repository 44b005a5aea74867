/*
 * Static-only; decode returns the string argument exactly as passed, for any ints.
 */
package codec;

public final class PairKeyDecoder {

	private PairKeyDecoder() {
	}

	public static String decode(String s, int i1, int i2) {
		return s;
	}
}
