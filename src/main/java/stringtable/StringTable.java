/*
 * lookup returns its String argument unchanged; the int has no effect.
 */
package stringtable;

public final class StringTable {

    private StringTable() {
    }

    public static String lookup(int i, String s) {
        return s;
    }
}
