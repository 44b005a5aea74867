package lib.common.base.io;

import java.io.IOException;
import java.io.InputStream;

/** Reads streams whole. */
public final class StreamReader {

    private StreamReader() {
    }

    /** Every byte that is left in the stream, which stays open. */
    public static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
