/*
 * Returns the given string unchanged; the int argument is ignored.
 */
package ciphers;

public final class SecondaryCipher {

    private SecondaryCipher() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
