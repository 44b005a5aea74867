/*
 * decode returns its String argument unchanged and leaves both ints unread.
 */
package app.text;

public final class ValueDecoder {

    private ValueDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
