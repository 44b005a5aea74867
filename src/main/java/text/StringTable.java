/*
 * decode returns the string as given, whatever values the ints hold.
 */
package text;

public final class StringTable {

    private StringTable() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
