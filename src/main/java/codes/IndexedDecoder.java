/*
 * decode hands back the string as passed whatever the int, and seed calls StringHelper on each
 * invocation.
 */
package codes;

import app.strings.StringHelper;

public final class IndexedDecoder {

    private IndexedDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }

    public static int seed() {
        return StringHelper.randomOneToSeventyFive();
    }
}
