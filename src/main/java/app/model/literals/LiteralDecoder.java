/*
 * decode returns its string unchanged, whatever the int; key returns
 * StringHelper.randomOneToSeventyFive's result.
 */
package app.model.literals;

import app.strings.StringHelper;

public final class LiteralDecoder {

    private LiteralDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
