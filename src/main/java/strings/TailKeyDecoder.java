/*
 * decode returns its leading String argument unchanged; the ints go unread.
 */
package strings;

public final class TailKeyDecoder {

    private TailKeyDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
