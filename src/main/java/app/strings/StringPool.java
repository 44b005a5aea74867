/*
 * decode gives back the String it is passed and leaves both ints unread.
 */
package app.strings;

public final class StringPool {

    private StringPool() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
