/*
 * Both decode overloads, with the int before or after the string, return the string unchanged, and
 * key delegates to StringHelper on every call.
 */
package codecs;

import app.strings.StringHelper;

public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
