package tables;

import app.strings.StringHelper;

public final class StringTableC {

    private StringTableC() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
