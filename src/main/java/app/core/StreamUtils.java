/*
 * Reads an input stream to its end into a byte array and closes it; rethrow lets a checked
 * exception escape without a throws clause.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream whole (StreamDataSource); an IOException is passed on without being declared, as its callers
 * expect.
 */
public final class StreamUtils {
    public static byte[] readAll(InputStream in) {
        try {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw StreamUtils.<RuntimeException>rethrow(e);
        }
    }

    /**
     * The cast to T is erased, so the exception is thrown as it is. The RuntimeException return
     * type only lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
