/*
 * decode returns the text unchanged and ignores the number; seed passes on
 * StringHelper.randomOneToSeventyFive's result.
 */
package scramble;

import app.strings.StringHelper;

public final class AdvanceText {

    private AdvanceText() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
