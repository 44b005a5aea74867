/*
 * decode returns the string unchanged whatever the int; key returns
 * StringHelper.randomOneToSeventyFive().
 */
package texts;

import app.strings.StringHelper;

public final class ZetaDecoder {

    private ZetaDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
