/*
 * decode returns the String argument itself, so null yields null.
 */
package tables;

public final class KeyDecoder {

    private KeyDecoder() {
    }

    public static String decode(String s, int i1, int i2) {
        return s;
    }
}
