/*
 * Both decode overloads return the String unchanged, whichever side of it the int is on. nextSeed
 * and seed have identical bodies, and each makes its own call to
 * StringHelper.randomOneToSeventyFive() and returns the result.
 */
package app.strings.decode;

import app.strings.StringHelper;

public final class NumberDecoder {

    private NumberDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int nextSeed() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
