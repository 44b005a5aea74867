/*
 * decode returns its first argument as is, and the two int arguments do not change it.
 */
package codec;

public final class RangeStringDecoder {

	private RangeStringDecoder() {
	}

	public static String decode(String s, int i1, int i2) {
		return s;
	}
}
