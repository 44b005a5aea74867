/*
 * Returns the given string unchanged; both int arguments are ignored.
 */
package ciphers;

public final class MaskedStringCipher {

    private MaskedStringCipher() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
