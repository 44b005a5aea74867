/*
 * checkValue returns StringHelper.randomOneToSeventyFive's result, and decode returns the trailing
 * string unchanged.
 */
package stringdecoder;

import app.strings.StringHelper;

public final class StringTableM {

    private StringTableM() {
    }

    public static int checkValue() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
