/*
 * Returns the given string unchanged; the int argument is ignored.
 */
package cipher;

public final class CharCipher {

    private CharCipher() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
