/*
 * Encodes a string as UTF-8 bytes; a null string throws NullPointerException.
 */
package encoding;

import java.nio.charset.StandardCharsets;

public final class ByteDecoder {

    private ByteDecoder() {
    }

    public static byte[] decode(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
