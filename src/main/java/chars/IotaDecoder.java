/*
 * Decode returns the string unchanged, ignoring the int; key forwards each call to StringHelper.
 */
package chars;

import app.strings.StringHelper;

public final class IotaDecoder {

    private IotaDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
