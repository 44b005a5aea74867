/*
 * decode returns the String it receives; i1 and i2 have no effect.
 */
package text;

public final class PrimaryTable {

    private PrimaryTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
