/*
 * decode returns the given string untouched, and seed returns whatever
 * StringHelper.randomOneToSeventyFive yields.
 */
package storage;

import app.strings.StringHelper;

public final class LabelDecoder {

    private LabelDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
