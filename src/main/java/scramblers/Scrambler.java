/*
 * decode returns the text unchanged and ignores the number; seed passes on
 * StringHelper.randomOneToSeventyFive's result.
 */
package scramblers;

import app.strings.StringHelper;

public final class Scrambler {

    private Scrambler() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
