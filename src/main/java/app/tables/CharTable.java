/*
 * decode gives back the String it is passed and ignores both ints.
 */
package app.tables;

public final class CharTable {

    private CharTable() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
