package app.core;

/**
 * Content held in memory, as StreamDataSource read it.
 */
public class BufferedContentReader implements ContentReader {
    public final byte[] bytes;

    public BufferedContentReader(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }
}
