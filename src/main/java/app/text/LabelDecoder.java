/*
 * decode returns the String it receives unchanged and ignores both ints.
 */
package app.text;

public final class LabelDecoder {

    private LabelDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
