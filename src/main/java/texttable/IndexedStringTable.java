/*
 * decode ignores its int and returns the string exactly as passed.
 */
package texttable;

public final class IndexedStringTable {

    private IndexedStringTable() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
