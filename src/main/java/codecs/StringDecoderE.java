/*
 * b and both decode overloads return the string as given, whatever the int or its position, and a
 * delegates each call to StringHelper.
 */
package codecs;

import app.strings.StringHelper;

public final class StringDecoderE {

    private StringDecoderE() {
    }

    public static int a() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String b(int i, String s) {
        return s;
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static String decode(int i, String s) {
        return s;
    }
}
