/*
 * Checks the CodecUtils helpers for hex-pair reversal, rounding down and unsigned clamping, and
 * that a nested ByteView writes the right window of a byte array.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CodecUtilsTest {
    @Test
    public void reversesHexPairsAndRoundsDown() {
        // The pairs a1 b2 c3 come out as c3 b2 a1. An odd-length input such as "a1b" yields an
        // empty string.
        assertEquals("c3b2a1", CodecUtils.reversePairs("a1b2c3"));
        assertEquals("", CodecUtils.reversePairs("a1b"));
        // 1.239 to two places rounds down to 1.23, not 1.24.
        assertEquals(1.23, CodecUtils.roundDown(1.239, 2), 1e-9);
        // -1 read as an unsigned 32-bit value is 4294967295.
        assertEquals(4294967295L, CodecUtils.clampNonNegative(-1));
    }

    @Test
    public void subViewsWriteTheirWindowOfTheParents() {
        final StringBuilder seen = new StringBuilder();
        ByteOutput out = new ByteOutput() {
            @Override
            public void write(byte[] b, int off, int len) {
                seen.append(new String(b, off, len));
            }
        };
        // subView(1, 3) is placed relative to root's start at 2, so it begins at array index 3 and
        // writes the three bytes "def".
        ByteView root = new SubByteView(null, 2, 6);
        root.subView(1, 3).writeTo(out, "abcdefghij".getBytes());
        assertEquals("def", seen.toString());
    }
}
