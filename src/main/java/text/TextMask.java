/*
 * Both decode overloads, string-then-int and ints-then-string, return the string unchanged; seed
 * forwards StringHelper.randomOneToSeventyFive().
 */
package text;

import app.strings.StringHelper;

public final class TextMask {

    private TextMask() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
