/*
 * Returns the given string unchanged; the int argument is ignored.
 */
package ciphers;

public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(String s, int i) {
        return s;
    }
}
