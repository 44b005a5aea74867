/*
 * Checks the project's Md5Digest against the JDK's MD5, and Sha2Digest of each size against the
 * JDK's SHA3 digest of the same length. run feeds the input, sizes the output from getDigestSize
 * and finishes the digest.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

public class DigestTest {
    private static byte[] run(BlockDigest d, byte[] in) {
        d.update(in, 0, in.length);
        byte[] out = new byte[d.getDigestSize()];
        d.doFinal(out, 0);
        return out;
    }

    @Test
    public void md5MatchesTheJdkAcrossBlocksAndAfterReset() throws Exception {
        // The same instance is used for both inputs, so doFinal must leave it ready for new data.
        Md5Digest d = new Md5Digest();
        byte[] shortText = "abc".getBytes(StandardCharsets.US_ASCII);
        // 200 bytes is three full 64-byte blocks plus 8, so the block loop and a partial final
        // block are both covered.
        byte[] longText = new byte[200];
        for (int i = 0; i < longText.length; i++) {
            longText[i] = (byte) i;
        }
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(shortText), run(d, shortText));
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(longText), run(d, longText));
    }

    @Test
    public void sha2DigestIsSha3OfItsLength() throws Exception {
        byte[] in = "abc".getBytes(StandardCharsets.US_ASCII);
        for (int bits : new int[] {224, 256, 384, 512}) {
            Sha2Digest d = new Sha2Digest(bits);
            d.update(in, 0, in.length);
            byte[] out = new byte[bits / 8];
            // doFinal is expected to return the number of bytes written, which is bits/8 (for 256
            // bits, 32).
            assertEquals(bits / 8, d.doFinal(out, 0));
            assertArrayEquals(MessageDigest.getInstance("SHA3-" + bits).digest(in), out);
        }
    }
}
