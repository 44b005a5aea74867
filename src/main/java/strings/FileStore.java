/*
 * decode returns the leading string untouched, and key relays
 * StringHelper.randomOneToSeventyFive's value.
 */
package strings;

import app.strings.StringHelper;

public final class FileStore {

    private FileStore() {
    }

    public static String decode(String s, int i, int j) {
        return s;
    }

    public static int key() {
        return StringHelper.randomOneToSeventyFive();
    }
}
