/*
 * Both decode overloads and transform return their string argument unchanged, so the int values
 * never matter. randomValue and seed each return StringHelper.randomOneToSeventyFive() with no
 * state held here.
 */
package textcodec;

import app.strings.StringHelper;

public final class NumberDecoder {

    private NumberDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }

    public static int randomValue() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static String transform(String s, int i) {
        return s;
    }
}
