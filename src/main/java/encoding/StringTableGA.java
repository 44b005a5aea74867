/*
 * decode returns its string argument unchanged and ignores the integer.
 */
package encoding;

public final class StringTableGA {

    private StringTableGA() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
