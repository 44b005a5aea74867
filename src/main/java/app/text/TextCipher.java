/*
 * Both decode overloads, with one int or two, return the String unchanged.
 */
package app.text;

public final class TextCipher {

    private TextCipher() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
