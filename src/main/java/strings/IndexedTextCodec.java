/*
 * decode returns its string argument unchanged, so a null input comes back null.
 */
package strings;

public final class IndexedTextCodec {

    private IndexedTextCodec() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
