/*
 * Either overload returns the given string unchanged, whatever the int.
 */
package codec;

public final class CharCodec {

	private CharCodec() {
	}

	public static String decode(String s, int i) {
		return s;
	}

	public static String decode(int i, String s) {
		return s;
	}
}
