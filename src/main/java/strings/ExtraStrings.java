/*
 * decode returns the string argument unchanged, whatever the two ints are.
 */
package strings;

public final class ExtraStrings {

    private ExtraStrings() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
