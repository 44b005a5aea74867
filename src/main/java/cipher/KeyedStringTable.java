/*
 * Returns the given string unchanged; both int arguments are ignored.
 */
package cipher;

public final class KeyedStringTable {

    private KeyedStringTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
