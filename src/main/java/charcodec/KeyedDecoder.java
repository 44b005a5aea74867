/*
 * Returns the given string unchanged; the int argument is ignored.
 */
package charcodec;

public final class KeyedDecoder {

    private KeyedDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
