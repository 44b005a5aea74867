package app.archive;

import java.util.Base64;

/** Base64 text of bytes (the standard alphabet, padded, on one line). */
public final class Base642 {

    private Base642() {
    }

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
