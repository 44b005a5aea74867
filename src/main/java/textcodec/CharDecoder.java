/*
 * decode returns the given string unchanged, whatever int is passed.
 */
package textcodec;

public final class CharDecoder {

    private CharDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
