/*
 * Static decode returns the string argument unchanged, ignoring both ints.
 */
package app.decoding;

public final class StringUnmask {

    private StringUnmask() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
