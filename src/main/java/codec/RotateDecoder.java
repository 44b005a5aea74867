/*
 * Static-only; decode returns its string argument unmodified, and null passes through as null.
 */
package codec;

public final class RotateDecoder {

	private RotateDecoder() {
	}

	public static String decode(String s, int i1, int i2) {
		return s;
	}
}
