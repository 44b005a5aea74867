/*
 * decode returns the trailing String argument itself, ignoring i1 and i2.
 */
package strings;

public final class TextUnmasker {

    private TextUnmasker() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
