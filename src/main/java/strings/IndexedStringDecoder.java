/*
 * decode returns the string it is given, and the int has no effect.
 */
package strings;

public final class IndexedStringDecoder {

    private IndexedStringDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
