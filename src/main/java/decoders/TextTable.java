/*
 * decode returns s exactly as passed, and neither int affects it.
 */
package decoders;

public final class TextTable {

    private TextTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
