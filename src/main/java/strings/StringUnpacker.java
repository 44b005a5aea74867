/*
 * decode returns the String argument itself; neither int affects the result.
 */
package strings;

public final class StringUnpacker {

    private StringUnpacker() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
