/*
 * decode returns its leading String as is; neither int matters.
 */
package tables;

public final class NameTable {

    private NameTable() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
