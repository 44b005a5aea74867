/*
 * Returns the text unchanged and ignores the int argument.
 */
package app.qr;

public final class QrTextDecoder {

    private QrTextDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
