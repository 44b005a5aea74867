/*
 * Converts between byte arrays and hex, decimal and packed BCD text or numbers, copies and
 * compares byte and nibble ranges, and reads BER-TLV style tag and length headers. Every helper
 * except copyRange is static. parseTlvHeader leaves its tag and length in the static fields
 * lastTag and lastLength, and sumLengths and indexTags read those fields right after each call, so
 * that call must come before each read; parseTlv reports the same header into a caller array
 * instead. Most methods catch only ByteUtilException and turn it into null, 0, false or an empty
 * string, so bad indexes or malformed text surface as the JDK's own runtime exceptions.
 */
package com.pelvinex.cbp.sdk.paywave;

import com.pelvinex.cbp.external.common.Hex;

import java.util.Locale;
import java.util.StringTokenizer;

public class ByteUtil implements ApduProcessor {

    public static final byte ZERO = 0;
    public static final byte ONE = 1;
    // Tag and length of the last TLV header read by parseTlvHeader.
    public static short lastTag;
    public static short lastLength;
    public static final String PLACEHOLDER = "\uff9e";

    public static String toSpacedHex(byte[] buffer) {
        try {
            // A null array gives an empty string; otherwise each byte becomes two uppercase hex
            // digits followed by a space, as toHexString builds it.
            return (buffer == null) ? "" : toHexString(buffer, 0, buffer.length, " ");
        } catch (ByteUtilException e) {
            return null;
        }
    }

    public static short readUnsignedByte(byte[] buffer, short offset) {
        try {
            // Masking with 0xFF turns the signed byte into 0..255, so 0xFF reads as 255 rather
            // than -1.
            return (short) (buffer[offset] & 0xFF);
        } catch (ByteUtilException e) {
            return 0;
        }
    }

    /**
     * Walks a list of tag-length headers that has no value bytes, since index advances by the
     * header size only, and adds up the one-byte lengths that parseTlvHeader stores in lastLength.
     * Example: 9F 02 06 5F 2A 02 gives 6 + 2 = 8.
     */
    public static short sumLengths(byte[] buffer, short start, short length) {
        try {
            short total = 0;
            short index = start;
            while (index < (short) (start + length)) {
                short header = parseTlvHeader(buffer, index);
                total = (short) (total + lastLength);
                index = (short) (index + header);
            }
            return total;
        } catch (ByteUtilException e) {
            return 0;
        }
    }

    /**
     * Walks the same tag-length list as sumLengths. For each header whose tag appears in tags, it
     * stores in the matching slot of indices the offset where that value would sit: baseIndex plus
     * the lengths of all earlier entries. Tags not present leave their slot untouched, and if a
     * tag is listed twice in tags only the first slot is filled. Returns the total of all lengths.
     */
    public static short indexTags(byte[] buffer, short start, short length, short[] tags, short[] indices, short baseIndex) {
        try {
            short shift = 0;
            short total = sumLengths(buffer, start, length);
            // Totals above 127 add one to every recorded offset. Example: entries 9F02 length 6
            // and 5F2A length 2 with baseIndex 10 give 10 and 16; with a total above 127 they
            // would be 11 and 17.
            if (total > 127) {
                shift = 1;
            }
            short index = start;
            while (index < (short) (start + length)) {
                short header = parseTlvHeader(buffer, index);
                for (short t = 0; t < tags.length; t = (short) (t + 1)) {
                    if (lastTag == tags[t]) {
                        indices[t] = (short) (baseIndex + shift);
                        break;
                    }
                }
                shift = (short) (shift + lastLength);
                index = (short) (index + header);
            }
            return total;
        } catch (ByteUtilException e) {
            return 0;
        }
    }

    /**
     * Adds two 12-digit decimal numbers stored one digit per byte, with the most significant digit
     * at index 0, working from index 11 down. carry holds the raw digit sum, and a sum above 9
     * both drops 10 from the output digit and adds 1 to the next one. Example: digits 7 and 5 give
     * sum 12, output 2 and a carry into the next digit. Returns false when the sum at index 0
     * exceeds 9, meaning the result did not fit in 12 digits. All three arrays need at least 12
     * bytes.
     */
    public static boolean addBcd(byte[] left, byte[] right, byte[] out) {
        try {
            byte carry = 0;
            short i = 11;
            while (i >= 0) {
                carry = (byte) (left[i] + right[i] + (carry > 9 ? 1 : 0));
                out[i] = (byte) (carry - (carry > 9 ? 10 : 0));
                i = (short) (i - 1);
            }
            return carry <= 9;
        } catch (ByteUtilException e) {
            return false;
        }
    }

    /**
     * Reads pairs of hex digits into bytes, so "0AFF" gives {0x0A, 0xFF}; the text is expected to
     * have an even length.
     */
    public static byte[] hexToBytes(String text) {
        try {
            int total = text.length();
            byte[] result = new byte[total / 2];
            for (int i = 0; i < total; i += 2) {
                result[i / 2] = (byte) ((Character.digit(text.charAt(i), 16) << 4)
                        | Character.digit(text.charAt(i + 1), 16));
            }
            return result;
        } catch (ByteUtilException e) {
            return null;
        }
    }

    /**
     * With an empty separator each two-character slice is parsed as a decimal number, so "1299"
     * gives {12, 99}. Any other separator value is not used itself: parseHexTokens takes over,
     * splitting on whitespace and reading hex.
     */
    public static byte[] parseBytes(String text, String separator) {
        if (text == null) {
            return null;
        }
        try {
            int count = text.length();
            byte[] result = new byte[count / 2];
            if (separator.equals("")) {
                int index = 0;
                for (int pos = 0; pos < text.length(); pos += 2) {
                    result[index++] = (byte) Integer.parseInt(text.substring(pos, pos + 2));
                }
                return result;
            }
            result = parseHexTokens(text);
            return result;
        } catch (ByteUtilException e) {
            return null;
        }
    }

    /**
     * Works like parseBytes, but the two-character slices use the given radix, so radix 16 turns
     * "0AFF" into {0x0A, 0xFF}; a non-empty separator still falls back to whitespace-split hex
     * tokens.
     */
    public static byte[] parseBytesRadix(String text, String separator, int radix) {
        if (text == null) {
            return null;
        }
        try {
            int count = text.length();
            byte[] result = new byte[count / 2];
            if (separator.equals("")) {
                int index = 0;
                for (int pos = 0; pos < text.length(); pos += 2) {
                    result[index++] = (byte) Integer.parseInt(text.substring(pos, pos + 2), radix);
                }
                return result;
            }
            result = parseHexTokens(text);
            return result;
        } catch (ByteUtilException e) {
            return null;
        }
    }

    /**
     * Reads the whole array as an unsigned big-endian number through unsignedToLong.
     */
    public static long bytesToLong(byte[] buffer) {
        try {
            return unsignedToLong(buffer, 0, buffer.length);
        } catch (ByteUtilException e) {
            return 0;
        }
    }

    /**
     * Appends each character's code in hex with no padding, so "A1" gives "4131" and characters
     * below 0x10 produce a single digit.
     */
    public static String stringToHexChars(String text) {
        try {
            char[] chars = text.toCharArray();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < chars.length; i++) {
                buffer.append(Integer.toHexString(chars[i]));
            }
            return buffer.toString();
        } catch (ByteUtilException e) {
            return null;
        }
    }

    /**
     * Each byte of the range becomes two uppercase hex digits followed by the separator, including
     * after the last byte: {0x0A, 0xFF} with " " gives "0A FF ".
     */
    public static String toHexString(byte[] buffer, int start, int length, String separator) {
        try {
            if (buffer == null) {
                return "";
            }
            StringBuffer buffer2 = new StringBuffer(length);
            for (int i = 0; i < length; i++) {
                String hex = Integer.toHexString(buffer[i + start] & 0xFF);
                // Integer.toHexString drops leading zeros, so values below 0x10 are padded to two
                // digits here.
                if (hex.length() == 1) {
                    hex = "0".concat(String.valueOf(hex));
                }
                String upper = hex.toUpperCase(Locale.US);
                buffer2.append(upper + separator);
            }
            return buffer2.toString();
        } catch (ByteUtilException e) {
            return null;
        }
    }

    /**
     * Copies one byte at a time from the lowest index upward; copyNibbles uses it for runs of
     * whole bytes.
     */
    public static void copyBytes(byte[] src, short srcPos, byte[] dst, short dstPos, short length) {
        try {
            for (int i = 0; i < length; i++) {
                dst[dstPos + i] = src[srcPos + i];
            }
        } catch (ByteUtilException e) {
        }
    }

    /**
     * A null first array counts as a match and a null second array as a mismatch; otherwise length
     * bytes are compared pairwise from the two offsets, and the first difference returns false.
     */
    public static boolean regionMatches(byte[] first, int firstOffset, byte[] second, int secondOffset, int length) {
        try {
            if (first == null) {
                return true;
            }
            if (second == null) {
                return false;
            }
            int j = secondOffset;
            for (int i = firstOffset; i < firstOffset + length; i++) {
                if (second[j++] != first[i]) {
                    return false;
                }
            }
        } catch (ByteUtilException e) {
            return false;
        }
        return true;
    }

    public static String formatHex(byte[] buffer) {
        try {
            // Gives the same output as toSpacedHex: empty for null, otherwise spaced uppercase hex
            // with a trailing space.
            return (buffer == null) ? "" : toHexString(buffer, 0, buffer.length, " ");
        } catch (ByteUtilException e) {
            return null;
        }
    }

    /**
     * Bytes from 32 to 125 are written as their character and all others as two hex digits, each
     * followed by the separator. Because Java bytes are signed, values from 0x80 up compare below
     * 32 and go to hex. Example: {0x41, 0x0D} with " " gives "A 0D ". The upper-casing also
     * applies to printable letters, so 'a' comes out as "A".
     */
    public static String toPrintableHex(byte[] buffer, int offset, int length, String separator) {
        try {
            if (buffer == null) {
                return "";
            }
            StringBuffer buffer2 = new StringBuffer(length);
            for (int i = 0; i < length; i++) {
                String value;
                if (buffer[i + offset] < 32 || buffer[i + offset] > 125) {
                    value = Integer.toHexString(buffer[i + offset] & 0xFF);
                    if (value.length() == 1) {
                        value = "0".concat(String.valueOf(value));
                    }
                } else {
                    value = String.valueOf((char) (buffer[i + offset] & 0xFF));
                }
                String upper = value.toUpperCase(Locale.US);
                buffer2.append(upper + separator);
            }
            return buffer2.toString();
        } catch (ByteUtilException e) {
            return null;
        }
    }

    public static final short makeShort(byte high, byte low) {
        // Builds a big-endian short; masking the low byte stops its sign from borrowing from the
        // high byte, so (0x12, 0xF0) gives 0x12F0.
        return (short) (((short) high << 8) + ((short) low & 0xFF));
    }

    /**
     * Reads the two bytes at offset as a big-endian signed short, combining them the same way
     * makeShort does.
     */
    public static final short readShort(byte[] buffer, short offset) {
        try {
            return (short) (((short) buffer[offset] << 8) + ((short) buffer[(short) (offset + 1)] & 0xFF));
        } catch (ByteUtilException e) {
            return 0;
        }
    }

    // Offsets and length are counted in nibbles (half bytes).
    public static void copyNibbles(byte[] src, short srcOffset, byte[] dst, short dstOffset, short length) {
        // Handles four alignment cases for the two nibble offsets: an even offset starts at the
        // high nibble of byte offset/2 and an odd offset at its low nibble. Nibbles of dst outside
        // the copied range keep their old values.
        try {
            short sourceIndex = srcOffset;
            short returnedIndex = dstOffset;
            boolean evenSrc = sourceIndex % 2 == 0;
            boolean evenDest = returnedIndex % 2 == 0;
            if (!evenSrc || !evenDest) {
                // Both offsets odd: the single low nibble is copied first, after which both
                // positions are even and the byte-aligned branch below applies.
                if (!evenSrc && !evenDest) {
                    dst[(short) (returnedIndex / 2)] = (byte) ((dst[(short) (returnedIndex / 2)] & 0xF0)
                            + (src[(short) (sourceIndex / 2)] & 0xF));
                    length = (short) (length - 1);
                    sourceIndex = (short) (sourceIndex + 1);
                    returnedIndex = (short) (returnedIndex + 1);
                    evenSrc = true;
                    evenDest = true;
                }
                if (evenSrc && evenDest) {
                    // Byte-aligned copy of length/2 whole bytes; an odd remaining nibble goes into
                    // the high half of the next dst byte, keeping its low half. Example: offsets 0
                    // and 0 with length 3 copy one byte and then the high nibble of src[1].
                    copyBytes(src, (short) (sourceIndex / 2), dst, (short) (returnedIndex / 2), (short) (length / 2));
                    if (length % 2 != 0) {
                        dst[(short) ((short) (returnedIndex + length) / 2)] = (byte) ((dst[(short) ((short) (returnedIndex + length) / 2)] & 0xF)
                                + (src[(short) ((short) (sourceIndex + length) / 2)] & 0xF0));
                    }
                    return;
                }
                // Source odd, destination even: each dst byte is built from the low nibble of one
                // src byte and the high nibble of the next. Example: srcOffset 1, dstOffset 0,
                // length 3 puts src nibbles 1 and 2 into dst[0] and nibble 3 into the high half of
                // dst[1].
                if (evenDest) {
                    for (sourceIndex = (short) (sourceIndex / 2), returnedIndex = (short) (returnedIndex / 2); (short) (sourceIndex
                            - (short) (srcOffset / 2)) < (short) (length / 2); sourceIndex = (short) (sourceIndex + 1), returnedIndex = (short) (returnedIndex + 1)) {
                        dst[returnedIndex] = (byte) ((src[sourceIndex] << 4)
                                + ((src[(short) (sourceIndex + 1)] >> 4) & 0xF));
                    }
                    if (length % 2 != 0) {
                        dst[returnedIndex] = (byte) ((dst[returnedIndex] & 0xF) + (src[sourceIndex] << 4));
                    }
                } else {
                    // Source even, destination odd: each src byte is split, its high nibble going
                    // into the low half of the current dst byte and its low nibble into the high
                    // half of the next one; an odd tail nibble fills one more low half.
                    for (returnedIndex = (short) (returnedIndex / 2), sourceIndex = (short) (sourceIndex / 2); (short) (sourceIndex
                            - (short) (srcOffset / 2)) < (short) (length / 2); sourceIndex = (short) (sourceIndex + 1)) {
                        dst[returnedIndex] = (byte) ((dst[returnedIndex] & 0xF0)
                                + ((src[sourceIndex] >> 4) & 0xF));
                        returnedIndex = (short) (returnedIndex + 1);
                        dst[returnedIndex] = (byte) ((dst[returnedIndex] & 0xF)
                                + (src[sourceIndex] << 4));
                    }
                    if (length % 2 != 0) {
                        dst[returnedIndex] = (byte) ((dst[returnedIndex] & 0xF0)
                                + ((src[sourceIndex] >> 4) & 0xF));
                    }
                }
            } else {
                // Both offsets even: the same byte-aligned copy plus the optional high-nibble tail
                // as above.
                copyBytes(src, (short) (sourceIndex / 2), dst, (short) (returnedIndex / 2), (short) (length / 2));
                if (length % 2 != 0) {
                    dst[(short) ((short) (returnedIndex + length) / 2)] = (byte) ((dst[(short) ((short) (returnedIndex + length) / 2)] & 0xF)
                            + (src[(short) ((short) (sourceIndex + length) / 2)] & 0xF0));
                }
            }
        } catch (ByteUtilException e) {
        }
    }

    /**
     * Compares each byte of first, from firstOffset onward, with second starting at secondOffset;
     * a null first matches anything and a null second matches nothing.
     */
    public static boolean startsWith(byte[] first, int firstOffset, byte[] second, int secondOffset) {
        try {
            if (first == null) {
                return true;
            }
            if (second == null) {
                return false;
            }
            int j = secondOffset;
            for (int i = firstOffset; i < first.length + firstOffset; i++) {
                if (second[j++] != first[i]) {
                    return false;
                }
            }
        } catch (ByteUtilException e) {
            return false;
        }
        return true;
    }

    /**
     * Packs the decimal digits of value into BCD, two digits per byte with the most significant
     * digit first. Digits are written least significant first into increasing indexes, and the
     * byte order is reversed at the end. Example: 12345 has 5 digits and needs 3 bytes, filled as
     * {0x45, 0x23, 0x01} and reversed to {0x01, 0x23, 0x45}. Zero has no digits and gives an empty
     * array.
     */
    public static byte[] intToBcd(int value) {
        int digits = 0;
        int tempValue = value;
        try {
            while (tempValue != 0) {
                digits++;
                tempValue /= 10;
            }
            int byteCount = (digits % 2 == 0) ? digits / 2 : (digits + 1) / 2;
            boolean odd = digits % 2 != 0;
            byte[] buffer = new byte[byteCount];
            for (int i = 0; i < digits; i++) {
                byte lastDigit = (byte) (value % 10);
                // With an odd digit count, the last and most significant digit sits alone in the
                // low nibble of the final byte, which becomes the leading byte after the reversal.
                if (i == digits - 1 && odd) {
                    buffer[i / 2] = lastDigit;
                } else {
                    if (i % 2 == 0) {
                        buffer[i / 2] = lastDigit;
                    } else {
                        buffer[i / 2] = (byte) ((byte) ((byte) (lastDigit << 4)) | buffer[i / 2]);
                    }
                }
                value /= 10;
            }
            for (int i = 0; i < byteCount / 2; i++) {
                byte temp = buffer[i];
                buffer[i] = buffer[byteCount - i - 1];
                buffer[byteCount - i - 1] = temp;
            }
            return buffer;
        } catch (ByteUtilException e) {
            return null;
        }
    }

    /**
     * Splits on StringTokenizer's default whitespace delimiters and reads each token as hex;
     * byteValue keeps only the low 8 bits, so "0A ff 1" gives {0x0A, 0xFF, 0x01}.
     */
    public static byte[] parseHexTokens(String text) {
        if (text == null) {
            return null;
        }
        try {
            StringTokenizer tokenizer = new StringTokenizer(text);
            byte[] tokens = new byte[tokenizer.countTokens()];
            int index = 0;
            while (tokenizer.hasMoreTokens()) {
                tokens[index++] = Integer.valueOf(Integer.parseInt(tokenizer.nextToken(), 16)).byteValue();
                tokens[index - 1] = (byte) (tokens[index - 1] & 0xFF);
            }
            return tokens;
        } catch (ByteUtilException e) {
            return null;
        }
    }

    /**
     * Reads the range as an unsigned big-endian number, weighting the last byte by 1 and each
     * earlier byte by a further factor of 256: {0x01, 0x00} gives 256.
     */
    public static long unsignedToLong(byte[] buffer, int start, int length) {
        try {
            long total = 0;
            long factor = 1;
            for (int i = (length + start) - 1; i >= start; i--) {
                total += (buffer[i] & 0xFF) * factor;
                factor = (long) (factor << 8);
            }
            return total;
        } catch (ByteUtilException e) {
            return 0;
        }
    }

    /**
     * Formats the low 16 bits in uppercase hex. When the high byte is 0xFF only the low byte is
     * kept, so -1 gives "FF". Values from 0x100 to 0xFFF get one leading zero, so 0x123 gives
     * "0123", while values below 16 are not padded: 5 gives "5".
     */
    public static String toHex4(int value) {
        try {
            StringBuffer buffer = new StringBuffer();
            int masked = value & 0xFFFF;
            if ((masked & 0xFF00) == 0xFF00) {
                masked = masked & 0xFF;
            }
            if ((masked > 256 && masked < 16) || (masked > 255 && masked < 4096)) {
                buffer.append("0");
            }
            buffer.append(Integer.toHexString(masked).toUpperCase(Locale.US));
            return buffer.toString();
        } catch (ByteUtilException e) {
            return null;
        }
    }

    public static String encodeHex(byte[] buffer) {
        try {
            // Hands the byte-to-hex encoding to Hex.encode and wraps its output in a String.
            return new String(Hex.encode(buffer));
        } catch (ByteUtilException e) {
            return null;
        }
    }

    // Returns the nibble offset (from start) of the first 0xD nibble, or -1 if there is none.
    public static short findTagOffset(byte[] value, short start) {
        // Each byte is checked high nibble first, so the result follows nibble order. Example:
        // {0x12, 0x3D} from start 0 gives 3.
        try {
            short length = (short) value.length;
            for (int i = start; i < length; i = (short) (i + 1)) {
                if ((value[i] & 0xF0) == 0xD0) {
                    return (short) ((i - start) << 1);
                }
                if ((value[i] & 0xF) == 0xD) {
                    return (short) (((i - start) << 1) + 1);
                }
            }
            return -1;
        } catch (ByteUtilException e) {
            return 0;
        }
    }

    /**
     * Scans backward from start + end - 1, treating end as a length, and stops before index start.
     * It returns the offset from start of the last 0x80 byte found. Because start itself is never
     * checked, a result of 0 can only mean no marker was found. Example: start 2, end 4 checks
     * indexes 5, 4 and 3.
     */
    public static short findMarker(byte[] value, short start, short end) {
        try {
            for (int i = (short) (start + end - 1); i > start; i = (short) (i - 1)) {
                if (value[i] == (byte) 0x80) {
                    return (short) (i - start);
                }
            }
        } catch (ByteUtilException e) {
        }
        return 0;
    }

    // Reads a TLV header into result (tag, length) and returns the header size.
    public static short parseTlv(byte[] buffer, short offset, short[] result) {
        // Walks the header as parseTlvHeader does, but also decodes the long length form: a first
        // length byte with its top bit set gives the count of following length bytes, read
        // big-endian. Example: 5F 2A 82 01 00 gives tag 0x5F2A, length 256 and a return of 5. Tags
        // longer than two bytes leave result[0] unchanged.
        try {
            short pos = offset;
            // Leading 0x00 and 0xFF bytes are skipped as padding and counted in the returned
            // header size.
            while (buffer[pos] == 0 || buffer[pos] == (byte) 255) {
                pos++;
            }
            short tagEnd = pos;
            // A first tag byte with all five low bits set starts a multi-byte tag, which runs on
            // through every following byte that has its top bit set.
            if ((buffer[pos] & 0x1F) == 0x1F) {
                do {
                    pos = (short) (pos + 1);
                } while ((buffer[pos] & 0x80) == 0x80);
            }
            short tagSize = (short) ((short) (pos + 1) - tagEnd);
            pos = (short) (pos + 1);
            if (tagSize == 1) {
                result[0] = (short) (buffer[tagEnd] & 0xFF);
            } else {
                if (tagSize == 2) {
                    result[0] = (short) (((short) (buffer[tagEnd] & 0xFF) << 8)
                            + (short) (buffer[(short) (tagEnd + 1)] & 0xFF));
                }
            }
            result[1] = 0;
            if ((buffer[pos] & 0x80) == 0x00) {
                result[1] = buffer[pos];
            } else {
                short lenSize = (short) (buffer[pos] & 0x7F);
                while (lenSize > 0) {
                    pos = (short) (pos + 1);
                    result[1] = (short) (result[1] + (buffer[pos] < 0 ? (short) (buffer[pos] + 256) : buffer[pos]));
                    if (lenSize > 1) {
                        result[1] = (short) (result[1] << 8);
                    }
                    lenSize = (short) (lenSize - 1);
                }
            }
            return (short) ((short) (pos + 1) - offset);
        } catch (ByteUtilException e) {
            return 0;
        }
    }

    /**
     * The output length follows left, so right must have at least as many bytes.
     */
    public static byte[] xorBytes(byte[] left, byte[] right) {
        try {
            byte[] result = new byte[left.length];
            for (int i = 0; i < left.length; i = (short) (i + 1)) {
                result[i] = (byte) (left[i] ^ right[i]);
            }
            return result;
        } catch (ByteUtilException e) {
            return null;
        }
    }

    /**
     * Reads packed BCD with the last byte least significant, low nibble before high nibble.
     * Example: {0x01, 0x23, 0x45} gives 5 + 40 + 300 + 2000 + 10000 + 0 = 12345, the inverse of
     * intToBcd.
     */
    public static long bcdToLong(byte[] buffer) {
        try {
            long factor = 1L;
            long total = 0;
            for (int i = buffer.length - 1; i >= 0; i--) {
                total += (long) ((buffer[i] & 0x0F) * factor);
                factor *= 10;
                total += (long) ((short) (buffer[i] >> 4) * factor);
                factor *= 10;
            }
            return total;
        } catch (ByteUtilException e) {
            return 0;
        }
    }

    /**
     * Writes each byte as an unsigned decimal number padded to at least two digits, each followed
     * by the separator: {5, 200} with "," gives "05,200,".
     */
    public static String toDecimalString(byte[] buffer, int offset, int length, String separator) {
        try {
            if (buffer == null) {
                return "";
            }
            StringBuffer buffer2 = new StringBuffer(length);
            for (int i = 0; i < length; i++) {
                String value = Integer.toString(buffer[i + offset] & 0xFF);
                if (value.length() == 1) {
                    value = "0".concat(String.valueOf(value));
                }
                String upper = value.toUpperCase(Locale.US);
                buffer2.append(upper + separator);
            }
            return buffer2.toString();
        } catch (ByteUtilException e) {
            return null;
        }
    }

    // Skips padding bytes, stores tag and one-byte length in lastTag/lastLength, returns the header size.
    public static short parseTlvHeader(byte[] buffer, short offset) {
        // Example: 9F 02 06 sets lastTag to 0x9F02 and lastLength to 6, and returns 3. The length
        // byte is read as 0..255 and the long form is not decoded, so a length byte 0x81 yields
        // 129, whereas parseTlv decodes it. Tags longer than two bytes leave lastTag as it was.
        try {
            short pos = offset;
            while (buffer[pos] == 0 || buffer[pos] == (byte) 255) {
                pos++;
            }
            short tagEnd = pos;
            if ((buffer[pos] & 0x1F) == 0x1F) {
                do {
                    pos = (short) (pos + 1);
                } while ((buffer[pos] & 0x80) == 0x80);
            }
            short tagSize = (short) ((short) (pos + 1) - tagEnd);
            pos = (short) (pos + 1);
            if (tagSize == 1) {
                lastTag = (short) (buffer[tagEnd] & 0xFF);
            } else {
                if (tagSize == 2) {
                    lastTag = (short) (((short) (buffer[tagEnd] & 0xFF) << 8)
                            + (short) (buffer[(short) (tagEnd + 1)] & 0xFF));
                }
            }
            lastLength = 0;
            lastLength = (short) (buffer[pos] & 0xFF);
            return (short) ((short) (pos + 1) - offset);
        } catch (ByteUtilException e) {
            return 0;
        }
    }

    /**
     * Writes value big-endian at offset and offset + 1 and returns offset + 2, so calls can be
     * chained to fill consecutive fields.
     */
    public static final short writeShort(byte[] buffer, short offset, short value) {
        try {
            buffer[offset] = (byte) (value >> 8);
            buffer[offset + 1] = (byte) value;
            return (short) (offset + 2);
        } catch (ByteUtilException e) {
            return 0;
        }
    }

    /**
     * Packs up to 12 decimal characters into 6 BCD bytes, right-aligned, reading from the last
     * character; each character becomes a digit by subtracting '0'. Example: "12345" gives {0, 0,
     * 0, 0x01, 0x23, 0x45}. Unfilled leading bytes stay 0, and characters before the last 12 are
     * ignored.
     */
    public static byte[] packBcd6(String text) {
        try {
            byte[] result = new byte[6];
            int index = text.length() - 1;
            for (int i = 5; i >= 0; i--) {
                result[i] = (byte) (text.charAt(index--) - 48);
                if (index < 0) {
                    return result;
                }
                result[i] = (byte) (result[i] | (byte) ((text.charAt(index--) - 48) << 4));
                if (index < 0) {
                    return result;
                }
            }
            return result;
        } catch (ByteUtilException e) {
            return null;
        }
    }

    /**
     * Returns a new array holding length bytes of payload from offset, using System.arraycopy.
     * This is the only instance method and implements the ApduProcessor interface.
     */
    @Override
    public byte[] copyRange(byte[] payload, int offset, int length) {
        try {
            byte[] data = new byte[length];
            System.arraycopy(payload, offset, data, 0, length);
            return data;
        } catch (ByteUtilException e) {
            return null;
        }
    }
}
