/*
 * Hashes an entire stream through a DigestAccumulator and returns the finished digest. It reads in
 * 32768-byte chunks until end of stream and leaves closing the stream to the caller.
 */
package com.bribetra.dot.autocapture;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileDigester {

    public final DigestAccumulator digest;

    public FileDigester(DigestAccumulator digest) {
        this.digest = digest;
    }

    public final int getDigestLength() {
        return digest.getDigestLength();
    }

    public final byte[] digestFile(FileInputStream fileInputStream) throws IOException {
        byte[] bytes = new byte[32768];
        while (true) {
            int read = fileInputStream.read(bytes);
            if (read != -1) {
                // Only the bytes actually read are hashed, so a final chunk of 100 bytes adds just
                // those 100.
                digest.update(bytes, read);
            } else {
                return this.digest.finish();
            }
        }
    }
}
