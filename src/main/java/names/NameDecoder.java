/*
 * decode returns the text unchanged and ignores the number; key and seed both return
 * StringHelper.randomOneToSeventyFive's result, and each makes its own call.
 */
package names;

import app.strings.StringHelper;

public final class NameDecoder {

    private NameDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
