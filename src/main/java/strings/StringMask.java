/*
 * decode returns the trailing string, whatever the two ints are.
 */
package strings;

public final class StringMask {

    private StringMask() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
