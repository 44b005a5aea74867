/*
 * decode returns the string, ignoring the int; key forwards StringHelper.randomOneToSeventyFive()
 * unchanged.
 */
package texts;

import app.strings.StringHelper;

public final class EtaDecoder {

    private EtaDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
