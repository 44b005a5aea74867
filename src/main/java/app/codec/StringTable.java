/*
 * decode returns its string argument unchanged; neither int is read.
 */
package app.codec;

public final class StringTable {

    private StringTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
