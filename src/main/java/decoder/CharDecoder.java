/*
 * decode returns s unchanged and ignores i; a null s comes back null.
 */
package decoder;

public final class CharDecoder {

    private CharDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
