/*
 * decode returns its string unchanged; seed returns StringHelper.randomOneToSeventyFive's result.
 */
package app.numbers;

import app.strings.StringHelper;

public final class DRandomSource {

    private DRandomSource() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
