/*
 * decode returns its string argument unchanged and ignores the integer.
 */
package literals;

public final class LiteralTable {

    private LiteralTable() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
