/*
 * decode passes its string straight through; null input returns null.
 */
package text;

public final class TextShuffler {

    private TextShuffler() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
