/*
 * b and both decode overloads return s untouched, whatever ints accompany it. a, key and seed each
 * make their own call to StringHelper.randomOneToSeventyFive() and return that result without
 * change.
 */
package decoders;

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

    public static String decode(String s, int i1, int i2) {
        return s;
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
