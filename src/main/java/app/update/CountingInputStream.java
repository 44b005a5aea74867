/*
 * Wraps an InputStream and keeps a running total of the bytes that each read overload delivers,
 * exposed through getBytesRead.
 */
package app.update;

import java.io.IOException;
import java.io.InputStream;

/* Counts the bytes read through the wrapped stream. */
public class CountingInputStream extends InputStream {
    public final InputStream source;
    /**
     * Public and mutable, so callers can reset it to zero between measurements.
     */
    public int bytesRead = 0;

    public int getBytesRead() {
        return this.bytesRead;
    }

    public CountingInputStream(InputStream inputStream) {
        this.source = inputStream;
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        try {
            int read = this.source.read();
            // A result of -1 marks end of stream and is not counted.
            if (read != -1) {
                this.bytesRead++;
            }
            return read;
        } catch (StreamException unused) {
            // A StreamException from the wrapped stream becomes a return of 0 and leaves the count
            // unchanged.
            return 0;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            int read = this.source.read(bArr, i, i2);
            if (read != -1) {
                // Adds the count actually returned, not the length requested: reading 3 bytes into
                // an 8-byte buffer adds 3.
                this.bytesRead += read;
            }
            return read;
        } catch (StreamException unused) {
            return 0;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] bArr) throws IOException {
        try {
            int read = this.source.read(bArr);
            if (read != -1) {
                this.bytesRead += read;
            }
            return read;
        } catch (StreamException unused) {
            return 0;
        }
    }
}
