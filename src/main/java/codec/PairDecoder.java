/*
 * Both decode overloads, with one int or two, return the string as given.
 */
package codec;

public final class PairDecoder {

	private PairDecoder() {
	}

	public static String decode(String s, int i) {
		return s;
	}

	public static String decode(String s, int i1, int i2) {
		return s;
	}
}
