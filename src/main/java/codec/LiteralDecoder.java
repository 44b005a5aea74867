/*
 * Static-only; decode returns the string exactly as passed, and a null string stays null.
 */
package codec;

public final class LiteralDecoder {

	private LiteralDecoder() {
	}

	public static String decode(String s, int i) {
		return s;
	}
}
