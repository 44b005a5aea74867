/*
 * decode returns its string argument unchanged; the int does not affect it.
 */
package app.lookup;

public final class LookupTable {

    private LookupTable() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
