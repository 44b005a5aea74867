/*
 * Returns the given string unchanged; both int arguments are ignored.
 */
package codec;

public final class ByteCodec {

	private ByteCodec() {
	}

	public static String decode(String s, int i1, int i2) {
		return s;
	}
}
