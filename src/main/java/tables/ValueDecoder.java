/*
 * decode returns its String argument unchanged, whatever the int is.
 */
package tables;

public final class ValueDecoder {

    private ValueDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
