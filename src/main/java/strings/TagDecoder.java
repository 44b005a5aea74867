/*
 * decode returns its String unchanged regardless of the int; key delegates to
 * StringHelper.randomOneToSeventyFive.
 */
package strings;

import app.strings.StringHelper;

public final class TagDecoder {

    private TagDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
