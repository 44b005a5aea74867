/*
 * decode and lookup have the same ints-then-string signature and both return the string unchanged.
 * randomNumber and seed each return StringHelper.randomOneToSeventyFive().
 */
package text;

import app.strings.StringHelper;

public final class TextTable {

    private TextTable() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }

    public static String lookup(int i1, int i2, String s) {
        return s;
    }

    public static int randomNumber() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
