/*
 * decode returns its string argument unchanged; the int plays no part.
 */
package app.cipher;

public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
