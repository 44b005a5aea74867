/*
 * decode returns its string unchanged, whatever the int; key returns
 * StringHelper.randomOneToSeventyFive's result.
 */
package app.model.strings;

import app.strings.StringHelper;

public final class ShiftDecoder {

    private ShiftDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
