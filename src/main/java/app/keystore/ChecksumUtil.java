/*
 * Derives short hex strings from text. digestAndFold hashes the input with a MessageDigest
 * algorithm named by a decoded string and turns the digest into hex. It parses that hex back to
 * bytes through BinaryCodec.fromHex, XORs the two halves together and returns BinaryCodec.toHex of
 * the result. reverseHexPairs reorders a string by two-character pairs, last pair first.
 */
package app.keystore;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import app.strings.StringHelper;
import codec.StringDecoderB;
import codec.StringDecoderE;
import tables.StringTableA;

public final class ChecksumUtil {
    // Hashes the input and XORs the first half of the digest with the second half
    public static String digestAndFold(String input) {
        StringBuilder builder = null;
        try {
            int seed = StringDecoderB.seed();
            byte[] digest = MessageDigest.getInstance(StringDecoderB.decode(seed * 2 % seed == 0 ? "" : StringTableA.decode(30, 40, ""), 1, 22)).digest(input.getBytes());
            // Signum 1 makes the digest read as a non-negative number; toString(16) then drops
            // leading zero digits, so the hex can be shorter than twice the digest length.
            BigInteger bi = new BigInteger(1, digest);
            builder = new StringBuilder(bi.toString(16));
            while (builder.length() % 2 > 0) {
                builder.insert(0, "");
            }
        } catch (NoSuchAlgorithmException ex) {
            int seed = StringDecoderB.seed();
            StringDecoderB.decode(seed * 3 % seed == 0 ? "" : StringHelper.transform("", 11), 2, 84);

            int seed2 = StringDecoderB.seed();
            StringDecoderB.decode(seed2 * 2 % seed2 == 0 ? "" : StringDecoderE.decode(37, ""), 4, 2);
        }
        byte[] raw = BinaryCodec.fromHex(builder != null ? builder.toString() : null);
        // For an even byte count the halves are equal: 32 bytes gives mid 16, and folded[i] is
        // raw[i] ^ raw[i + 16] for i from 0 to 15.
        int mid = (raw.length + 1) / 2;
        byte[] left = Arrays.copyOfRange(raw, 0, mid);
        byte[] right = Arrays.copyOfRange(raw, mid, raw.length);
        byte[] folded = new byte[left.length];
        for (int i = 0; i < left.length; i++) {
            folded[i] = (byte) (left[i] ^ right[i]);
        }

        return BinaryCodec.toHex(folded);
    }

    // Reverse the string two characters at a time; empty for an odd length
    public static String reverseHexPairs(String input) {
        try {
            StringBuilder out = new StringBuilder();
            if (input.length() % 2 != 0) return out.toString();

            // Walks from the last pair back to the first, so "a1b2c3" becomes "c3b2a1".
            for (int i = input.length() - 2; i >= 0; i -= 2) {
                out.append(input.substring(i, i + 2));
            }

            return out.toString();
        } catch (ConfigException ex) {
            return null;
        }
    }
}
