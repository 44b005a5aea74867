/*
 * Both decode overloads return the String unchanged, whichever side the int is on.
 */
package text;

public final class CharDecoder {

    private CharDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static String decode(int i, String s) {
        return s;
    }
}
