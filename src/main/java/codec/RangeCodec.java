/*
 * Static-only; decode gives back its string unchanged, whatever the two ints hold.
 */
package codec;

public final class RangeCodec {

	private RangeCodec() {
	}

	public static String decode(String s, int i1, int i2) {
		return s;
	}
}
