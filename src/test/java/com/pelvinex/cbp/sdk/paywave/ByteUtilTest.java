/*
 * Tests ByteUtil's TLV header reader, its BCD conversion in both directions and its range copy.
 * parseTlv writes the tag and length into a two-element short array and returns the offset just
 * past the header.
 */
package com.pelvinex.cbp.sdk.paywave;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteUtilTest {

    @Test
    public void readsTlvHeadersAndBcd() {
        short[] tagLength = new short[2];
        // filler 00, tag 70, length in one following byte (81 C8 = 200)
        assertEquals(4, ByteUtil.parseTlv(ByteUtil.hexToBytes("007081C8"), (short) 0, tagLength));
        // The returned 4 counts one filler byte, one tag byte and the two length bytes 81 C8.
        assertEquals(0x70, tagLength[0]);
        assertEquals(200, tagLength[1]);
        // two-byte tag 9F36, length 2
        assertEquals(3, ByteUtil.parseTlv(ByteUtil.hexToBytes("9F36020001"), (short) 0, tagLength));
        // Here the header is two tag bytes and one length byte, hence 3; the cast is needed
        // because 0x9F36 exceeds the signed short range.
        assertEquals((short) 0x9F36, tagLength[0]);
        assertEquals(2, tagLength[1]);

        // BCD packs two digits per byte, so the five digits of 12345 get a leading zero nibble: 01
        // 23 45.
        assertArrayEquals(new byte[]{0x01, 0x23, 0x45}, ByteUtil.intToBcd(12345));
        assertEquals(12345L, ByteUtil.bcdToLong(ByteUtil.intToBcd(12345)));
        // The copy takes the first two bytes of the three-byte input.
        assertArrayEquals(new byte[]{0x69, (byte) 0x85},
                new ByteUtil().copyRange(ByteUtil.hexToBytes("6985FF"), 0, 2));
    }
}
