/*
 * decode returns the string argument, whatever the two leading ints are.
 */
package strings;

public final class LookupTable {

    private LookupTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
