/*
 * Returns the given string unchanged; the int argument is ignored.
 */
package cipher;

public final class IndexDecoder {

    private IndexDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
