/*
 * decode returns its String argument unchanged and reads neither int.
 */
package app.tables;

public final class AltStringTable {

    private AltStringTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
