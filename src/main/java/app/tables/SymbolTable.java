/*
 * decode returns its String argument unchanged and ignores both ints.
 */
package app.tables;

public final class SymbolTable {

    private SymbolTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
