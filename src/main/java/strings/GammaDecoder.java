/*
 * decode returns the trailing string as is, and key forwards StringHelper.randomOneToSeventyFive's
 * result to callers.
 */
package strings;

import app.strings.StringHelper;

public final class GammaDecoder {

    private GammaDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
