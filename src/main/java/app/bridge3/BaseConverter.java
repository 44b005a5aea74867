/*
 * Rewrites a hexadecimal string as digits of an arbitrary alphabet and left-pads strings to a
 * fixed length. convertBase first runs filterChars, which keeps only characters found in a decoded
 * character set. It then reads what is left as one base-16 BigInteger and divides it repeatedly by
 * the alphabet size.
 */
package app.bridge3;

import java.math.BigInteger;

import codec.StringDecoderE;
import crypt.StringDecoder;

public class BaseConverter {
    public static final BigInteger ZERO = new BigInteger("0");

    // Re-encodes the hex digits of hexData in the base given by the alphabet's length.
    public static String convertBase(String hexData, String alphabet) {
        try {
            BigInteger base = new BigInteger(alphabet.length()+"");
            hexData = filterChars(hexData);
            int length = hexData.length();
            if (length == 0) {
              return "";
            }
            // The division loop below would emit nothing for zero, so a lone "0" maps to the
            // alphabet's first character.
            if (hexData.equals("0")) {
                return alphabet.charAt(0)+"";
            }
            StringBuffer output = new StringBuffer();
            BigInteger aBig = new BigInteger(hexData, 16);
            while (!aBig.equals(ZERO)) {
                // Remainders come out least significant first, so each one is inserted at the
                // front. For hex ff (255) and a ten-character alphabet, the remainders 5, 5, 2
                // give the characters at positions 2, 5, 5.
                output.insert(0, alphabet.charAt(aBig.remainder(base).intValue()));
                aBig = aBig.divide(base);
            }
            return output.toString();
        } catch (CodecFailure ignore) {
            return null;
        }
    }

    public static String filterChars(String input) {
        try {
             StringBuffer sb = new StringBuffer();
             char[] chars = input.toCharArray();
             for (char c : chars) {
                 int seed = StringDecoderE.seed();
                 if (StringDecoderE.decode(5, seed * 5 % seed == 0 ? ":<\" \",*(:<IIMUQQ{\u007f#'#/" : StringDecoder.decode("\u001bc$q1e)", 62, 80))
                         .indexOf(c) > -1) {
                     sb.append(c);
                 }
             }
             return sb.toString();
        } catch (CodecFailure ignore) {
            return null;
        }
    }

    public static String padLeft(String input, char padChar, int bitDepth) {
        try {
            // Prepends padChar until the length reaches bitDepth, so "101" padded with '0' to 8
            // gives "00000101". Input already that long is returned unchanged.
            while (input.length() < bitDepth) {
                input = padChar+input;
            }
            return input;
        } catch (CodecFailure ignore) {
            return null;
        }
    }
}
