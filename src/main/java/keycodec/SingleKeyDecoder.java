package keycodec;

/**
 * decode returns its string argument unchanged and ignores the integer.
 */
public final class SingleKeyDecoder {

    private SingleKeyDecoder() {
    }

    public static String decode(int i, String s) {
        return s;
    }
}
