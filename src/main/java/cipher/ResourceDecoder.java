/*
 * Returns the given string unchanged; the int argument is ignored.
 */
package cipher;

public final class ResourceDecoder {

    private ResourceDecoder() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
