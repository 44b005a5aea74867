/*
 * Static-only; decode returns the string unchanged, whatever the two ints passed after it.
 */
package codec;

public final class StringCipher {

	private StringCipher() {
	}

	public static String decode(String s, int i1, int i2) {
		return s;
	}
}
