/*
 * decode returns its String argument as is and never reads either int.
 */
package app.tables;

public final class ExtraStringTable {

    private ExtraStringTable() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
