/*
 * decode returns s as given and ignores both ints; key returns
 * StringHelper.randomOneToSeventyFive()'s result without change.
 */
package decoders;

import app.strings.StringHelper;

public final class LiteralDecoder {

    private LiteralDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
