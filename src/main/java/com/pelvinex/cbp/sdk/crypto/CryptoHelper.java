/*
 * Wraps the standard Java crypto APIs for key-pair generation, key agreement and symmetric
 * ciphering, and also formats bytes as hex. Algorithm and transformation names are not literals:
 * each is rebuilt by BuildConfig from the static character table plus a mask string. BuildConfig
 * uses the same slice, mask, rotate, reverse and subtract steps as EndpointConfig, under the same
 * ReplenishResponse lock. deriveAndDecrypt chains two steps: a key agreement between a private key
 * and a public key yields raw secret bytes, and those bytes become the key for decrypt. Several
 * methods rewrite the static counters ConfirmReplenishRequest and ReplenishAckRequest mod 128.
 */
package com.pelvinex.cbp.sdk.crypto;

import android.content.Context;

import com.b.d.ReplenishResponse;

import decode.NumberDecoder;
import decode.StringDecoderE;

import table.StringTableGA;

import text.StringDecoder;
import text.StringTableG;
import text.StringTableJ;
import text.StringTableM;

import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyAgreement;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {
    public static int ConfirmReplenishRequest;
    public static int ReplenishAckRequest = 1;
    /**
     * This character table shares its name with the BuildConfig method. The static block assigns
     * it before any name is rebuilt.
     */
    public static char[] BuildConfig;

    static {
        try {
            CryptoHelper.BuildConfig = (new char[]{});
        } catch (CryptoHelperError e) {
        }
    }

    /**
     * This method is responsible for decoding a string
     *
     * @param params  array which holds the decoding parameters in positions:
     *                0 - start index in the character table
     *                1 - length of the decoded string
     *                2 - value subtracted from each character
     *                3 - rotation
     * @param reverse flag to indicate the use of index character backwards
     * @param mask    string whose bytes select the extra low bit of each character, or null
     * @return the decoded string
     */
    public static String BuildConfig(int[] params, boolean reverse, String mask) {
        try {
            String result;
            byte[] maskBytes = null;

            if (mask != null) {
                int seed = StringDecoderE.seed();
                // The mask string becomes bytes in a charset named through StringDecoderE. Each
                // byte equal to 1 adds the low bit in the loop below.
                maskBytes = mask.getBytes(StringDecoderE.decode(4, seed * 3 % seed == 0
                        ? ""
                        : StringTableM.decode(113, 92, "")));
            }
            // The lock is shared with EndpointConfig.BuildConfig, because both methods use
            // ReplenishResponse.ConfirmReplenishRequest as their loop index.
            synchronized (ReplenishResponse.BuildConfig) {
                int start = params[0];
                int length = params[1];
                int offset = params[2];
                int rotate = params[3];
                char[] table = BuildConfig;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    ReplenishResponse.ConfirmReplenishRequest = 0;
                    for (char previous = 0; ReplenishResponse.ConfirmReplenishRequest < length; ReplenishResponse.ConfirmReplenishRequest++) {
                        if (maskBytes[ReplenishResponse.ConfirmReplenishRequest] == 1) {
                            // For example, with inputs 3 and 4 and mask bytes 0 and 1, this gives
                            // 6 − 0 = 6, then 8 + 1 − 6 = 3.
                            masked[ReplenishResponse.ConfirmReplenishRequest] = (char) ((chars[ReplenishResponse.ConfirmReplenishRequest] << 1) + 1 - previous);
                        } else {
                            masked[ReplenishResponse.ConfirmReplenishRequest] = (char) ((chars[ReplenishResponse.ConfirmReplenishRequest] << 1) - previous);
                        }
                        previous = masked[ReplenishResponse.ConfirmReplenishRequest];
                    }
                    chars = masked;
                }
                if (rotate > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotate, rotate);
                    // The left rotation matches EndpointConfig: "wxyz" with rotate 1 becomes
                    // "xyzw".
                    System.arraycopy(copy, rotate, chars, 0, length - rotate);
                }
                if (reverse) {
                    char[] reversed = new char[length];

                    for (ReplenishResponse.ConfirmReplenishRequest = 0; ReplenishResponse.ConfirmReplenishRequest < length; ReplenishResponse.ConfirmReplenishRequest++) {
                        reversed[ReplenishResponse.ConfirmReplenishRequest] = chars[length - ReplenishResponse.ConfirmReplenishRequest - 1];
                    }
                    chars = reversed;
                }
                if (offset > 0) {
                    for (ReplenishResponse.ConfirmReplenishRequest = 0; ReplenishResponse.ConfirmReplenishRequest < length; ReplenishResponse.ConfirmReplenishRequest++) {
                        chars[ReplenishResponse.ConfirmReplenishRequest] = (char) (chars[ReplenishResponse.ConfirmReplenishRequest] - params[2]);
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including undeclared checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public byte[] deriveAndDecrypt(Context context, byte[] bytes, PublicKey sharedSecret, PrivateKey privateKeyA) {
        int i = ConfirmReplenishRequest + 79;
        ReplenishAckRequest = i % 128;
        byte[] result = null;
        byte[] secret;
        if (i % 2 == 0) {
            secret = deriveSharedSecret(privateKeyA, sharedSecret);
            int length = ((Object[]) null).length;
            if (secret != null) {
                result = decrypt(secret, bytes);
            }
        } else {
            // Derives a secret from the caller's private key and the peer's public key. If the
            // agreement fails, the secret is null, decrypt is skipped and the method returns null.
            secret = deriveSharedSecret(privateKeyA, sharedSecret);
            if (secret != null) {
                result = decrypt(secret, bytes);
            }
        }
        int i2 = ConfirmReplenishRequest + 39;
        ReplenishAckRequest = i2 % 128;
        return result;
    }

    public byte[] deriveSharedSecret(PrivateKey privateKey, PublicKey publicKey) {
        int i = ConfirmReplenishRequest + 75;
        ReplenishAckRequest = i % 128;
        try {
            KeyAgreement instance;
            // The parity of the counter picks one of two rebuilt algorithm names. In either
            // branch, the agreement is initialised with the private key.
            if (i % 2 != 0) {
                int seed = StringTableG.seed();
                instance = KeyAgreement.getInstance(BuildConfig(new int[]{}, false, StringTableG.decode(56, 3,
                        seed * 5 % seed == 0 ? "" : StringDecoderE.decode(75, ""))).intern());
                instance.init(privateKey);
            } else {
                int seed = StringTableG.seed();
                instance = KeyAgreement.getInstance(BuildConfig(new int[]{}, true, StringTableG.decode(61, 3,
                        seed * 2 % seed != 0 ? StringDecoder.decode("", 62, 119) : "")).intern());
                instance.init(privateKey);
            }
            // Supplies the peer's public key as the single and final phase, so generateSecret can
            // follow immediately.
            instance.doPhase(publicKey, true);
            return instance.generateSecret();
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    public KeyPair generateKeyPair() {
        try {
            int i = ConfirmReplenishRequest + 83;
            ReplenishAckRequest = i % 128;
            int seed = StringDecoder.seed();
            // The generator algorithm name is rebuilt from the table, like every other algorithm
            // name in this class.
            KeyPairGenerator instance = KeyPairGenerator.getInstance(BuildConfig(new int[]{}, false,
                    StringDecoder.decode(seed * 4 % seed != 0 ? NumberDecoder.decode("", 78) : "", 66, 3)).intern());
            // Requests a key size of 256 bits before generating the pair.
            instance.initialize(256);
            KeyPair pair = instance.generateKeyPair();
            int i2 = ReplenishAckRequest + 103;
            ConfirmReplenishRequest = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return pair;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public byte[] decrypt(byte[] bytes, byte[] data) {
        byte[] output;
        try {
            int seed = StringTableGA.seed();
            Cipher instance = Cipher.getInstance(BuildConfig(new int[]{}, true,
                    StringTableGA.decode(4, seed * 2 % seed == 0 ? "" : StringTableGA.decode(26, ""))).intern());
            int keySeed = StringTableGA.seed();
            // The caller's bytes are used directly as the raw secret key. The key algorithm name
            // is rebuilt with the reverse flag set.
            instance.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(bytes,
                    BuildConfig(new int[]{}, true,
                    StringTableGA.decode(5, keySeed * 5 % keySeed != 0 ? StringTableJ.decode("", 26, 14) : "")).intern()));
            // getOutputSize may be larger than the bytes actually produced, and the returned array
            // is not trimmed to fit.
            output = new byte[instance.getOutputSize(data.length)];
            // update writes from index 0 and returns its count, and doFinal continues at that
            // offset. For example, if update writes 16 bytes, doFinal starts at index 16.
            instance.doFinal(output, instance.update(data, 0, data.length, output, 0));
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | ShortBufferException | IllegalBlockSizeException | BadPaddingException e) {
            // Any listed cipher or key failure returns null instead of throwing.
            return null;
        }
        int i = ReplenishAckRequest + 71;
        ConfirmReplenishRequest = i % 128;
        return output;
    }

    public String toHex(byte[] bytes, int offset, int length, String separator) {
        try {
            int i = ReplenishAckRequest + 43;
            ConfirmReplenishRequest = i % 128;
            // Null input returns "" rather than throwing.
            if (bytes != null) {
                StringBuffer buffer = new StringBuffer(length);
                int i3 = ReplenishAckRequest + 57;
                ConfirmReplenishRequest = i3 % 128;
                // Reads bytes from offset up to offset + length. A range past the array end
                // throws, and that exception is not caught here.
                for (int index = 0; index < length; index++) {
                    int i5 = ConfirmReplenishRequest + 91;
                    ReplenishAckRequest = i5 % 128;
                    // Masking with 255 maps a signed byte to 0..255, so −1 gives "ff".
                    String hexString = Integer.toHexString(bytes[index + offset] & 255);
                    if (hexString.length() == 1) {
                        int i6 = ConfirmReplenishRequest + 57;
                        ReplenishAckRequest = i6 % 128;
                        hexString = "".concat(String.valueOf(hexString));
                        int i8 = ReplenishAckRequest + 65;
                        ConfirmReplenishRequest = i8 % 128;
                    }
                    // Upper-cases with Locale.US and appends the separator after every byte,
                    // including the last. For example, {0x1A, 0xFF} with ":" gives "1A:FF:".
                    buffer.append(hexString.toUpperCase(Locale.US) + separator);
                }
                return buffer.toString();
            }
            return "";
        } catch (CryptoHelperError e) {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
