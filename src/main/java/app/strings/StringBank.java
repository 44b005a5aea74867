/*
 * A static helper whose decode returns its string argument unchanged.
 */
package app.strings;

public final class StringBank {

    private StringBank() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
