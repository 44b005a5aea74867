/*
 * decode returns its text argument unchanged; both numbers are ignored.
 */
package app.decode;

public final class StringTableG {

    private StringTableG() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
