/*
 * decode returns the string it is handed; both ints go unused.
 */
package app.cipher;

public final class PairCipher {

    private PairCipher() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
