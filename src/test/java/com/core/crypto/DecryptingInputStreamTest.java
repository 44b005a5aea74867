package com.core.crypto;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class DecryptingInputStreamTest {

    private static InputStream stream(byte[] data) {
        return new DecryptingInputStream(new ByteArrayInputStream(data), 11, 22, (short) 8, 33, 44);
    }

    @Test
    public void decryptsBlocksAndDropsThePadding() throws Exception {
        byte[] plain = "seven!".getBytes(StandardCharsets.US_ASCII);
        // one block of 8: six bytes of text, then padding whose last byte counts it (2)
        byte[] padded = {plain[0], plain[1], plain[2], plain[3], plain[4], plain[5], 2, 2};
        // the key stream of the first block: a block of zeros read through the stream (a second
        // block follows, so the first is not the last one and keeps all its bytes)
        InputStream zeros = stream(new byte[16]);
        byte[] key = new byte[8];
        for (int i = 0; i < 8; i++) {
            key[i] = (byte) zeros.read();
        }
        byte[] cipher = new byte[8];
        for (int i = 0; i < 8; i++) {
            cipher[i] = (byte) (padded[i] ^ key[i]);
        }
        InputStream in = stream(cipher);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) {
            out.write(b);
        }
        assertArrayEquals(plain, out.toByteArray());
    }
}
