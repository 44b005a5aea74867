/*
 * a returns StringHelper.randomOneToSeventyFive's result, while b and decode, which share the same
 * signature, both return their string argument unchanged.
 */
package strings;

import app.strings.StringHelper;

public final class NumberDecoder {

    private NumberDecoder() {
    }

    public static int a() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String b(String s, int i) {
        return s;
    }

    public static String decode(String s, int i) {
        return s;
    }
}
