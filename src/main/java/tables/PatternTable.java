/*
 * decode passes its String argument straight back; the ints go unread.
 */
package tables;

public final class PatternTable {

    private PatternTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
