/*
 * Contract for writing text, or a bounded slice of bytes, to an OutputStream, with each call
 * returning an int.
 */
package app.core;

import java.io.OutputStream;

public interface StreamEncoder {
    int writeText(String text, OutputStream out);
    int writeBytes(byte[] bytes, int max, int start, OutputStream out);
}
