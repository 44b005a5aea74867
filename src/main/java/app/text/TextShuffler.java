/*
 * decode returns the String it receives unchanged and ignores both ints.
 */
package app.text;

public final class TextShuffler {

    private TextShuffler() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
