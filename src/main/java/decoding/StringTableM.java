/*
 * decode and decodeSelfDestructing both return the string argument untouched and ignore the
 * integers; seed forwards StringHelper.randomOneToSeventyFive.
 */
package decoding;

import app.strings.StringHelper;

public final class StringTableM {

    private StringTableM() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }

    public static String decodeSelfDestructing(int i1, int i2, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
