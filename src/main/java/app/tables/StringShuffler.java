/*
 * decode gives back the String it receives and ignores both ints.
 */
package app.tables;

public final class StringShuffler {

    private StringShuffler() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
