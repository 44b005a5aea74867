/*
 * decode returns its string as given and ignores the int; key returns
 * StringHelper.randomOneToSeventyFive's result.
 */
package app.cipher;

import app.strings.StringHelper;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
