/*
 * Both string methods return their String argument unchanged, ignoring the int, and the four int
 * methods each call StringHelper.randomOneToSeventyFive.
 */
package tables;

import app.strings.StringHelper;

public final class StringTableGA {

    private StringTableGA() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    /**
     * Behaves like decode: no state changes between calls, and the same String comes back each
     * time.
     */
    public static String decodeSelfDestructing(int i, String s) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static int nextSeed() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }

    public static int value() {
        return StringHelper.randomOneToSeventyFive();
    }
}
