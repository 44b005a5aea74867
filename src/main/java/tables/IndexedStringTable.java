/*
 * decode returns its leading String unchanged; both ints are ignored.
 */
package tables;

public final class IndexedStringTable {

    private IndexedStringTable() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
