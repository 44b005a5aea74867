/*
 * decode returns the string it is given, and the int does not change it.
 */
package stringcodec;

public final class IndexedDecoder {

    private IndexedDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
