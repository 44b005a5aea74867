/*
 * decode returns the String it receives; i1 and i2 have no effect.
 */
package tables;

public final class CodeTable {

    private CodeTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
