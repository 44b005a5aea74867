/*
 * decode returns the trailing string argument, whatever the two ints are.
 */
package strings;

public final class StringShift {

    private StringShift() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
