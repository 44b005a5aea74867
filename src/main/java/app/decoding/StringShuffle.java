/*
 * Static decode returns its string argument unchanged; the two ints are not read.
 */
package app.decoding;

public final class StringShuffle {

    private StringShuffle() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
