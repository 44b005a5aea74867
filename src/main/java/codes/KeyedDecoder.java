/*
 * Static-only; decode returns its first argument, the string, unchanged for any ints.
 */
package codes;

public final class KeyedDecoder {

    private KeyedDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
