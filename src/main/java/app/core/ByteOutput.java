package app.core;

/**
 * Where a ByteView writes the bytes that it shows.
 */
public interface ByteOutput {
    void write(byte[] b, int off, int len);
}
