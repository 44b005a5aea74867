/*
 * Checks that Hex.encode writes lowercase two-digit pairs, 0x0a as "0a", and that
 * HexEncoder.decode skips the spaces, writes four bytes to the stream and returns that count.
 */
package com.pelvinex.cbp.external.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class HexEncoderTest {

    @Test
    public void encodesAndDecodesHex() {
        byte[] data = {0x00, 0x0a, (byte) 0xff, 0x7f};
        assertEquals("000aff7f", new String(Hex.encode(data)));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int written = new HexEncoder().decode("00 0a ff 7f", out);
        assertEquals(4, written);
        assertArrayEquals(data, out.toByteArray());
    }
}
