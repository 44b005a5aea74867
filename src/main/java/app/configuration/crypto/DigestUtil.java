/*
 * Computes message digests with one of four digest engines from ServiceRegistry, chosen by a type
 * number from 0 to 3. digestBytes does the work, the hash wrappers fix the type, and digestString
 * encodes text to bytes before digesting and returns the digest as hex.
 */
package app.configuration.crypto;

import app.archive.HexCodec;
import m0.b.s1.t.crypto.Digest;
import app.prefs.ServiceRegistry;
import text.KeyDecoder;
import text.StringDecoder;

public class DigestUtil {

    /**
     * Types 0 to 3 pick the default, message, hash-function and block digests. Any other type
     * throws UnsupportedOperationException, which the DigestException handler does not catch. The
     * output array is sized by the engine's getDigestSize.
     */
    public static byte[] digestBytes(byte[] message, int digestType) {
        try {

            Digest digest = null;
            if (digestType == 0) {
                digest = ServiceRegistry.crypto().getDigest();
            } else if (digestType == 1) {
                digest = ServiceRegistry.crypto().getMessageDigest();
            } else if (digestType == 2) {
                digest = ServiceRegistry.crypto().getHashFunction();
            } else if (digestType == 3) {
                digest = ServiceRegistry.crypto().getBlockDigest();
            } else {
                throw new UnsupportedOperationException();
            }
            digest.update(message, 0, message.length);
            byte[] out = new byte[digest.getDigestSize()];
            digest.doFinal(out, 0);
            return out;
        } catch (DigestException e) {
            return null;
        }
    }

	/**
	 * Fixed-type wrappers: 1 here, 2 and 3 in the next two methods, and 0 for hashDefaultBytes.
	 */
	public static byte[] hashAlternateBytes(byte[] original) {
        try {

            return digestBytes(original, 1);
        } catch (DigestException e) {
            return null;
        }
    }

	public static byte[] hashSecondaryBytes(byte[] original) {
        try {

            return digestBytes(original, 2);
        } catch (DigestException e) {
            return null;
        }
	}

	public static byte[] hashTertiaryBytes(byte[] original) {
        try {

            return digestBytes(original, 3);
        } catch (DigestException e) {
            return null;
        }
	}

	public static byte[] hashDefaultBytes(byte[] original) {
        try {

            return digestBytes(original, 0);
        } catch (DigestException e) {
            return null;
        }
    }

    public static String hashDefault(String original) {
        try {

            return digestString(original, 0);
        } catch (DigestException e) {
            return null;
        }
    }

	public static String hashAlternate(String original) {
        try {

            return digestString(original, 1);
        } catch (DigestException e) {
            return null;
        }
    }

	public static String hashSecondary(String original) {
        try {

            return digestString(original, 2);
        } catch (DigestException e) {
            return null;
        }
    }

	/**
	 * The charset name comes from StringDecoder, and any failure there or in getBytes falls back
	 * to the platform charset. The digest call sits outside the try, so an unsupported digestType
	 * propagates to the caller.
	 */
	public static String digestString(String value, int digestType) {
        byte[] data;
        try {
            String text = value.toString();
            int seed = StringDecoder.seed();
            data = text.getBytes(StringDecoder.decode(seed * 5 % seed != 0
                    ? KeyDecoder.decode(42, 54,
                    "")
                    : "", 93, 3));
        } catch (Exception ex) {
            data = value.toString().getBytes();
        }
        byte[] digest = digestBytes(data, digestType);
        String hexDigest = HexCodec.toHex(digest);
        return hexDigest;
	}

}
