/*
 * Wraps a cipher transform obtained from ServiceRegistry with hex encoding, padding and
 * digest-derived IVs. crypt is the common path: it pads before encrypting, runs the transform, and
 * strips padding after decrypting. The string helpers turn text into bytes in a named encoding,
 * pick key and IV, and hex-encode the result. defaultKey and defaultIv are read at each call, so
 * setDefaultKey and setDefaultIv affect every later operation that uses them.
 */
package app.configuration.crypto;

import java.io.UnsupportedEncodingException;

import app.archive.HexCodec;
import app.prefs.ServiceRegistry;

public abstract class CryptoUtil {

	public static byte[] defaultKey = {};

	public static byte[] defaultIv = new byte[0];

	public static byte[] emptyBytes;

    static {
        try {

            emptyBytes = new byte[]{};

        } catch (CryptoException e) {
        }
    }

	/**
	 * Drops as many trailing bytes as the last byte's value, so 32 bytes ending in 12 give 20
	 * bytes. Empty input, or a last byte that is negative or larger than the length, throws inside
	 * and returns data unchanged.
	 */
	public static byte[] unpad(byte[] data) {
        try {

            int dataLength = data.length - data[data.length - 1];

            byte[] out = new byte[dataLength];

            System.arraycopy(data, 0, out, 0, dataLength);

            return out;
        } catch (Exception e) {

            return data;
        }
    }

	/**
	 * Decodes both hex strings and decrypts with the second one as the key and emptyBytes as the
	 * IV.
	 */
	public static String decryptWithDefaultKey(String hexEncoded, String hexKey) {
        try {

            return new String(crypt(HexCodec.fromHex(hexEncoded), emptyBytes,
                    HexCodec.fromHex(hexKey), false, true));
        } catch (CryptoException e) {

            return null;
        }
    }

	/**
	 * Decrypts the hex input with the hex-decoded key and the given IV, then unpads it.
	 */
	public static String decryptWithKey(String hexEncoded, String key,
			byte[] iv) {
        try {

            return new String(crypt(HexCodec.fromHex(hexEncoded),
                    iv, HexCodec.fromHex(key), false, true));
        } catch (CryptoException e) {

            return null;
        }
    }

	public static byte[] getDefaultKey() {
		return defaultKey;
	}

	public static void setDefaultKey(byte[] defaultKey) {
		CryptoUtil.defaultKey = defaultKey;
	}

	public static void setDefaultIv(byte[] defaultAES) {
		CryptoUtil.defaultIv = defaultAES;
	}

	/**
	 * An unsupported encoding name falls back to the platform charset; the bytes are encrypted
	 * under defaultKey with emptyBytes as the IV.
	 */
	public static String encryptWithDefaultKey(String o, String encoding) {
        byte[] bs;
        try {
            bs = o.toString().getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            bs = o.toString().getBytes();
        }
        return encryptBytesToHex(bs, emptyBytes);
    }

	/**
	 * The IV is the default digest of the iv string's bytes.
	 */
	public static String encryptWithEncoding(String o,
                                             String iv, String encoding) {
        byte[] bs;
        try {
            bs = o.toString().getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            bs = o.toString().getBytes();
        }
        return encryptBytesToHex(bs, DigestUtil.hashDefaultBytes(iv
                .getBytes()));
    }

	/**
	 * The hex argument is decoded and used as the key, with emptyBytes as the IV; the output is
	 * hex.
	 */
	public static String encryptToHex(String data, String hexIv) {
        try {

            return HexCodec.toHex(crypt(data.getBytes(), emptyBytes,
                    HexCodec.fromHex(hexIv), true, true));
        } catch (CryptoException e) {

            return null;
        }
    }

	public static String decryptWithIv(String data, byte[] iv) {
        try {

            return new String(crypt(HexCodec.fromHex(data), iv,
                    getDefaultKey(), false, true));
        } catch (CryptoException e) {

            return null;
        }
	}

	/**
	 * Always adds 1 to 16 bytes to reach a multiple of 16: the fill bytes are 0xea and the last
	 * byte holds the count. For example, 20 bytes get 12 added and end in 12, while 16 bytes get a
	 * full extra block ending in 16.
	 */
	public static byte[] padBlock(byte[] data) {
        try {

            int pad = 16;
            int length = data.length;
            int remainder = length % pad;
            int ct = pad - remainder;
            int i = length + ct;
            byte[] buffer = new byte[i];
            System.arraycopy(data, 0, buffer, 0, length);
            for (int n = length; n < buffer.length - 1; n++) {
                buffer[n] = (byte) 0xea;
            }
            buffer[i - 1] = (byte) ct;
            return buffer;
        } catch (CryptoException e) {

            return null;
        }
    }

	/**
	 * Pads only when encrypting with doPad set, but unpads every decryption result whatever doPad
	 * says; a CryptoException yields null.
	 */
	public static byte[] crypt(byte[] data, byte[] iv, byte[] key,
			boolean forEncryption, boolean doPad) {
        try {

            byte[] block = ((forEncryption && doPad)) ? padBlock(data) : data;

            byte[] out = ServiceRegistry.crypto().getCipherTransform().process(block, iv, key,
                    forEncryption);

            return (forEncryption) ? out : unpad(out);
        } catch (CryptoException e) {

            return null;
        }
    }

	public static String encryptBytesToHex(byte[] bytes, byte[] iv) {
    	try {
    		return HexCodec.toHex(crypt(bytes, iv, getDefaultKey(), true, true));
    	} catch(CryptoException e) {
    		
    		return null;
    	}
	}

	/**
	 * Treats the input text as hex and encrypts it without padding under defaultKey, using the
	 * digest of iv as the IV; the result is returned as hex.
	 */
	public static String encryptWithDigest(String o, String iv,
                                           int digest, String encoding) {
        byte[] bs;
        try {
            bs = HexCodec.fromHex(new String(o.toString().getBytes(encoding)));
        } catch (UnsupportedEncodingException e) {
            bs = HexCodec.fromHex(o);
        }
        byte[] tmp = DigestUtil.hashDefaultBytes(iv.getBytes());

        byte[] encrypted = crypt(bs, tmp, getDefaultKey(), true, false);
        return "" + HexCodec.toHex(encrypted);
	}

	public static String encryptWithKeyString(String o, String keyString,
                                              String encoding) {
        byte[] bs;
        try {
            bs = o.toString().getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            bs = o.toString().getBytes();
        }
        return encryptBytesToHex(bs, DigestUtil.hashDefaultBytes(keyString
                .getBytes()));
    }

	/**
	 * Decrypts with the hex of defaultIv as the key and the digest of keyString as the IV.
	 */
	public static String decryptWithKeyString(String str,
                                              String keyString, String encoding) {
        try {
            str = new String(str.getBytes(encoding));
        } catch (UnsupportedEncodingException e) {
        }
        return decryptWithKey(str, HexCodec.toHex(defaultIv),
                DigestUtil.hashDefaultBytes(keyString.getBytes()));
    }

	/**
	 * Passes the hex of defaultIv to decryptWithDefaultKey, which uses it as the key with
	 * emptyBytes as the IV.
	 */
	public static String decryptWithDefaultIv(String str, String encoding) {
        try {
            str = new String(str.toString().getBytes(encoding));
        } catch (UnsupportedEncodingException e) {
        }

        return decryptWithDefaultKey(str, HexCodec.toHex(defaultIv));
    }

	public static String decryptWithEncoding(String str,
                                             String keyString, String encoding) {
        try {
            str = new String(str.toString().getBytes(encoding));
        } catch (UnsupportedEncodingException e) {
        }
        return decryptWithKey(str, HexCodec.toHex(defaultIv),
                DigestUtil.hashDefaultBytes(keyString.getBytes()));
    }
}
