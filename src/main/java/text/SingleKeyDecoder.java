/*
 * decode echoes the string, ignoring the int; key returns the value of
 * StringHelper.randomOneToSeventyFive directly.
 */
package text;

import app.strings.StringHelper;

public final class SingleKeyDecoder {

    private SingleKeyDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
