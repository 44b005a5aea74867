/*
 * Drains an InputStream into a byte array by copying 32 KiB chunks into a growing
 * ByteArrayOutputStream until read reports no more data.
 */
package com.bribetra.dot.core.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Default implementation of {@link InputStreamToBytesReader}.
 */
public class DefaultInputStreamToBytesReader implements InputStreamToBytesReader {

    public static final int BUFFER_SIZE = 32 * 1024;

    @Override
    public byte[] read(InputStream inputStream) throws IOException {

        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final byte[] buffer = new byte[BUFFER_SIZE];

        // The loop ends on the -1 end-of-stream result, and also on a count of 0. The stream
        // itself is never closed here, so the caller keeps that duty.
        for (int readBytesCount = inputStream.read(buffer); readBytesCount > 0; readBytesCount = inputStream.read(buffer)) {
            byteArrayOutputStream.write(buffer, 0, readBytesCount);
        }

        return byteArrayOutputStream.toByteArray();
    }

}
