/*
 * decode returns the string as supplied; null in gives null out.
 */
package textcodec;

public final class KeyedStringDecoder {

    private KeyedStringDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
