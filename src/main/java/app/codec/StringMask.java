/*
 * decode returns its string argument as given; the two ints are ignored.
 */
package app.codec;

public final class StringMask {

    private StringMask() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
