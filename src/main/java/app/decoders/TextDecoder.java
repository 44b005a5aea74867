/*
 * Static decode returns its string unchanged; key returns whatever
 * StringHelper.randomOneToSeventyFive yields.
 */
package app.decoders;

import app.strings.StringHelper;

public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
