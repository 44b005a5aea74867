/*
 * Static-only; decode returns its string argument untouched, regardless of the two ints.
 */
package codec;

public final class NameCodec {

	private NameCodec() {
	}

	public static String decode(int i1, int i2, String s) {
		return s;
	}
}
