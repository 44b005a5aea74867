package keycodec;

/**
 * decode returns its string argument unchanged and ignores both integers.
 */
public final class KeyedStringDecoder {

    private KeyedStringDecoder() {
    }

    public static String decode(int i1, int i2, String s) {
        return s;
    }
}
