/*
 * Both decode overloads return the given string unchanged, whatever integers come with it; key
 * forwards StringHelper.randomOneToSeventyFive's result each call.
 */
package decoding;

import app.strings.StringHelper;

public final class KeyedDecoder {

    private KeyedDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
