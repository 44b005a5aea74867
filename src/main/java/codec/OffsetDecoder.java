/*
 * All three decode overloads, whatever the int count or argument order, return the string
 * unchanged.
 */
package codec;

public final class OffsetDecoder {

	private OffsetDecoder() {
	}

	public static String decode(String s, int i) {
		return s;
	}

	public static String decode(String s, int i1, int i2) {
		return s;
	}

	public static String decode(int i1, int i2, String s) {
		return s;
	}
}
