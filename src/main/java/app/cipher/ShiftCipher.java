/*
 * decode returns its string argument as given; the two ints are ignored.
 */
package app.cipher;

public final class ShiftCipher {

    private ShiftCipher() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
