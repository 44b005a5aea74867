/*
 * decode returns its string argument unchanged, whatever both ints hold.
 */
package textcipher;

public final class SpareStrings {

    private SpareStrings() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
