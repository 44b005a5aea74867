/*
 * Both decode overloads return s unchanged and ignore their int arguments.
 */
package decode;

public final class CharDecoder {

    private CharDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
