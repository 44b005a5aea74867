/*
 * Byte helpers for card-style data: parsing a BER-TLV tag and length header, copying and comparing
 * byte ranges, converting between bytes and hex, and packing decimal digits into BCD. The only
 * state is the two index fields that tell parseTlv where in its output array the tag and the
 * length go; every other method works on its arguments alone.
 */
package com.pelvinex.cbp.sdk.reader;

import java.util.Locale;

public class ByteCodec {

    /**
     * Slot of tagLenValue that receives the tag, while oneIndex is the slot for the length;
     * changing either redirects parseTlv's writes.
     */
    public byte zeroIndex = 0;
    public byte oneIndex = 1;

    /**
     * Reads the tag and length fields at srcOff into tagLenValue and returns
     * how many bytes were consumed.
     */
    public short parseTlv(byte[] src, short srcOff, short[] tagLenValue) {

        // value walks forward from srcOff through the tag and length fields, and its distance from
        // srcOff is returned; 9F 02 06 gives tag 0x9F02, length 6, and returns 3.
        short value = srcOff;
        int a;
        short b;

        try {
            a = src[value] & 0x1f;
            if (a == 0x1f) {
                // multi-byte tag: follow-up bytes continue while the high bit is set
                do {
                    value++;
                } while ((src[value] & 0x80) == 0x80);
            }
            value++;

            b = (short) (value - srcOff);          // tag field length

            // Only one- and two-byte tags are stored; a longer tag is still skipped but leaves the
            // tag slot as it was.
            if (b == 1) {
                tagLenValue[zeroIndex] = (short) (src[srcOff] & 0xff);           //tag
            } else if (b == 2) {
                tagLenValue[zeroIndex] = (short) ((short) ((src[srcOff] & 0xff) << 8)
                        + (short) (src[(short) (srcOff + 1)] & 0xff));              //tag
            }

            tagLenValue[oneIndex] = 0;

            // len def
            if ((src[value] & ~0x7f) != 0) {
                // A set high bit means long form: the low seven bits count the length bytes that
                // follow, read big-endian, so 82 01 2C shifts 0x01 to 0x100 and then adds 0x2C for
                // 300; otherwise the byte itself is the length, 0 to 127.
                short n;
                n = (short) (src[value] & 0x7f);

                for (; n > 0; n--) {
                    value++;
                    tagLenValue[oneIndex] += (short) (src[value] & 0xff);
                    if (n > 1) {
                        tagLenValue[oneIndex] <<= (short) 8;
                    }

                }

            } else {
                tagLenValue[oneIndex] = src[value];
            }
            value++;
        } catch (Exception e) {
            // A read past the end of src stops parsing and returns only the bytes consumed before
            // the failed read.
            int c = value - srcOff;
            return (short) c;
        }
        int c = value - srcOff;
        return (short) c;
    }

    public void copyBytes(byte[] src, short srcStart, byte[] dest, short destStart, short length) {
        try {
            // An out-of-range index raises ArrayIndexOutOfBoundsException, which this handler does
            // not catch, so it reaches the caller after the earlier bytes are already written.
            for (short i = 0; i < length; i++) {
                dest[destStart + i] = src[srcStart + i];
            }
        } catch (ByteCodecException e) {
        }
    }

    public boolean regionEquals(byte[] id1, int offset, byte[] ID, int startloc, int regionLength) {

        boolean bReturn = true;

        // A null first array counts as a match; otherwise a null second array is a mismatch, and a
        // regionLength of zero or less matches.
        if (id1 == null) {
            bReturn = true;
        } else if (ID == null) {
            bReturn = false;
        } else {

            try {
                for (int ii = offset; ii < (offset + regionLength); ii++, startloc++) {
                    if (ID[startloc] != id1[ii]) {
                        bReturn = false;
                        break;
                    }
                }
            } catch (ByteCodecException e) {
                bReturn = false;
            }
        }

        return bReturn;
    }

    public short adjustOffset(short offset) {
        // Offsets below 0x90, negatives included, are raised by 0x9a, so 0x10 becomes 0xAA; 0x90
        // and above come back as given.
        if (offset < (short) (0x0090)) {
            offset = (short) (offset + (short) (0x009a));
        }
        return offset;
    }

    public String bytesToHex(byte[] data) {
        try {
            String hex;
            // {0x0A, 0xFF} gives "0A FF " with a trailing space.
            if (data != null) {
                hex = toHex(data, 0, data.length, " ");
            } else {
                hex = "";
            }
            return hex;
        } catch (ByteCodecException e) {
            return null;
        }
    }

    public String toHex(byte[] buf, int pos, int length, String sep) {
        try {
            String hex = "";

            if (buf != null) {
                StringBuffer stringbuf = new StringBuffer(length);

                for (int i = 0; i < length; i++) {
                    // Masking to 0-255 makes negative bytes print as two digits; pos shifts the
                    // start, and the separator follows every byte, the last one included.
                    hex = Integer.toHexString(buf[i + pos] & 0xff);
                    if (hex.length() == 1) {
                        hex = "0" + hex;
                    }
                    hex = hex.toUpperCase(Locale.US);
                    stringbuf.append(hex + sep);
                }
                hex = stringbuf.toString();
            }

            return hex;
        } catch (ByteCodecException e) {
            return null;
        }
    }

    public short packDigits(String digits, byte[] target, short offset, int minByteLength) {
        try {
            short count = 0;

            count = (short) ((digits.length() + (digits.length() % 2)) / 2);
            if (count < minByteLength) {
                int flag = 0;
                // Zero bytes fill the front until the output reaches minByteLength; offset itself
                // advances, so packing starts after the padding.
                while (flag < (minByteLength - count)) {
                    target[offset++] = (byte) 0;
                    flag++;
                }
            }

            short index = offset;

            int i = 0;
            // With an odd count the first digit sits alone in a low nibble; "12345" with
            // minByteLength 4 at offset 0 writes 00 01 23 45 and returns 4, the index after the
            // last byte rather than a count.
            if ((digits.length() % 2) != 0) {
                target[index++] = (byte) (digits.charAt(0) - 0x30);
                i = 1;
            }

            for (; i < digits.length(); i += 2) {
                target[index++] = (byte) ((((digits.charAt(i) - 0x30) << 4)) |
                        (digits.charAt(i + 1) - 0x30));
            }

            return index;
        } catch (ByteCodecException e) {
            return 0;
        }
    }

    public byte[] hexToBytes(String hex) {
        try {
            // Adding one 0 for odd length
            if (hex.length() % 2 != 0) {
                hex = "0" + hex;
            }
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                // Each pair of hex characters becomes one byte, high digit first, so "ABC" is
                // padded to "0ABC" and yields {0x0A, 0xBC}; a null string ends in the handler and
                // gives null.
                bytes[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16)
                        << 4) | Character.digit(hex.charAt(2 * i + 1), 16));
            }
            return bytes;
        } catch (Exception e) {
            return null;
        }
    }
}
