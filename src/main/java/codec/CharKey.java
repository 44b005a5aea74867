/*
 * Static-only holder whose decode returns the string exactly as given, whatever the int.
 */
package codec;

public final class CharKey {

	private CharKey() {
	}

	public static String decode(String s, int i) {
		return s;
	}
}
