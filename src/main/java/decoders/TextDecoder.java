/*
 * Both decode overloads return s unchanged, whichever side the int is on.
 */
package decoders;

public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static String decode(int i, String s) {
        return s;
    }
}
