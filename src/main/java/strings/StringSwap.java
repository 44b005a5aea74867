/*
 * decode returns the trailing string, whatever the two leading ints are.
 */
package strings;

public final class StringSwap {

    private StringSwap() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
