/*
 * Static-only; decode hands back its string unchanged, regardless of both leading ints.
 */
package codec;

public final class StringScrambler {

	private StringScrambler() {
	}

	public static String decode(int i1, int i2, String s) {
		return s;
	}
}
