/*
 * Returns the given string unchanged; the int argument is ignored.
 */
package cipher;

public final class SecondaryDecoder {

    private SecondaryDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
