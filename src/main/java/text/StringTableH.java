/*
 * decode returns its string argument untouched; both ints are ignored.
 */
package text;

public final class StringTableH {

    private StringTableH() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
