/*
 * Both decode overloads return the string unchanged, whatever the integers and argument order;
 * seed forwards StringHelper.randomOneToSeventyFive's result on each call.
 */
package encoding;

import app.strings.StringHelper;

public final class CharDecoder {

    private CharDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
