/*
 * decode returns the string it is handed; the int goes unused.
 */
package app.cipher;

public final class StringTable {

    private StringTable() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
