/*
 * Both decode overloads, whichever order the arguments come in, return the string argument
 * unchanged.
 */
package codec;

public final class KeyCodec {

	private KeyCodec() {
	}

	public static String decode(String s, int i) {
		return s;
	}

	public static String decode(int i, String s) {
		return s;
	}
}
