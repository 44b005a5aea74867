package app.core;

/**
 * The content of a DataSource, read whole.
 */
public interface ContentReader {
    byte[] getBytes();
}
