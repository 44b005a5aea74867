/*
 * decode returns s itself and ignores both ints, so null stays null.
 */
package decoders;

public final class TextCipher {

    private TextCipher() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
