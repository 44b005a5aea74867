/*
 * decode returns its trailing string argument unchanged, ignoring both leading ints.
 */
package text;

public final class StringLookup {

    private StringLookup() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
