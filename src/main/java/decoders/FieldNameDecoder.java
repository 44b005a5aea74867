/*
 * decode returns s untouched and ignores i; seed returns StringHelper.randomOneToSeventyFive()'s
 * result without any change.
 */
package decoders;

import app.strings.StringHelper;

public final class FieldNameDecoder {

    private FieldNameDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
