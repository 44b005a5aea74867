/*
 * Static-only; decode returns its last argument, the string, unchanged for any ints.
 */
package codec;

public final class TableDecoder {

	private TableDecoder() {
	}

	public static String decode(int i1, int i2, String s) {
		return s;
	}
}
