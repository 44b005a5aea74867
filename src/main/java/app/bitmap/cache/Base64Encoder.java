package app.bitmap.cache;

import stringcodec.StringTableA;
import stringcodec.StringTableM;
import textcodec.StringDecoderB;
import texttable.StringTableGA;

/**
 * Base64 encoder.
 */
public class Base64Encoder {
    public static final char[] ALPHABET;

    static {
        char[] alphabet = null;
        try {
            int seed = StringTableGA.seed();
            alphabet = StringTableGA.decode(4, seed * 5 % seed != 0 ? StringTableA.decode(55, 65, "") : "")
                    .toCharArray();
        } catch (Base64Exception e) {
        }
        ALPHABET = alphabet;
    }

    /**
     * Base64-encode the given data and return a newly allocated String
     * with the result.
     *
     * @param data  the binary data to encode
     * @return      Base64-encoded character data
     */
    public static String encode(byte[] data) {
        try {
            return encodeTo(data, 0, data.length, null).toString();
        } catch (Base64Exception e) {
            return null;
        }
    }

    /**
     * Base64-encode the given data and append the encoded data to <tt>out</tt>.
     *
     * @param data    the binary data to encode
     * @param off     first byte within <tt>data</tt> to encode
     * @param len     the number of bytes to encode
     * @param out     a StringBuffer to receive the encoded result, or null to allocate one
     * @return out    StringBuffer containing encoded characters (the same object as <tt>out</tt> unless <tt>out</tt> was null)
     */
    public static StringBuffer encodeTo(byte[] data, int off, int len, StringBuffer out) {
        try {
            if (out == null) out = new StringBuffer((data.length * 3) / 2); // Guesstimate length
            int end = off + len - 3;
            int idx = off;
            int i = 0; // Triple counter
            while (idx <= end) {
                // Collect 3 bytes
                int bits = (data[idx] & 0xFF) << 16 | (data[idx + 1] & 0xFF) << 8 | data[idx + 2] & 0xFF;
                // Append 4 base64-encoded characters based on current bits
                out.append(ALPHABET[(bits >> 18) & 0x3f]);
                out.append(ALPHABET[(bits >> 12) & 0x3f]);
                out.append(ALPHABET[(bits >> 6) & 0x3f]);
                out.append(ALPHABET[bits & 0x3f]);
                idx += 3;

                if (++i >= 15) {
                    i = 0;
                }
            }

            // Partial input triple?
            int esz = off + len;
            String padding;
            if (idx == esz - 2) {
                int bits = (data[idx] & 0xFF) << 16 | (data[idx + 1] & 0xFF) << 8;
                out.append(ALPHABET[(bits >> 18) & 0x3f]);
                out.append(ALPHABET[(bits >> 12) & 0x3f]);
                out.append(ALPHABET[(bits >> 6) & 0x3f]);
                padding = "";
            } else if (idx == esz - 1) {
                int bits = (data[idx] & 0xFF) << 16;
                out.append(ALPHABET[(bits >> 18) & 0x3f]);
                out.append(ALPHABET[(bits >> 12) & 0x3f]);
                int seed = StringDecoderB.seed();
                padding = StringDecoderB.decode(seed * 2 % seed == 0 ? "" : StringTableM.decode(80, 54, ""), 5, 120);
            } else {
                return out;
            }
            out.append(padding);

            return out;
        } catch (Base64Exception e) {
            return null;
        }
    }
}
