/*
 * Static-only; decode gives back its last argument, the string, for any two ints.
 */
package codec;

public final class MaskDecoder {

	private MaskDecoder() {
	}

	public static String decode(int i1, int i2, String s) {
		return s;
	}
}
