/*
 * decode returns the String argument itself; the ints do not affect it.
 */
package stringtables;

public final class StringRotator {

    private StringRotator() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
