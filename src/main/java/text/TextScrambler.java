/*
 * Both decode overloads, with one int or two, return the string unchanged.
 */
package text;

public final class TextScrambler {

    private TextScrambler() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
