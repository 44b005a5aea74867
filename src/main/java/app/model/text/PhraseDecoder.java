/*
 * decode returns its string argument unchanged; the ints do not affect it.
 */
package app.model.text;

public final class PhraseDecoder {

    private PhraseDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
