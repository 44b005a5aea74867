/*
 * decode returns its string argument unchanged; neither int is read.
 */
package app.cipher;

public final class MaskCipher {

    private MaskCipher() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
