/*
 * Checks CryptoUtil and DigestUtil against a test CryptoProvider registered on ServiceRegistry,
 * which supplies raw AES in ECB mode without padding and SHA-256. The first test keys a value by
 * the digest of its name, seals it and opens it again, then checks the padding layout. The second
 * test expects an unknown digest selector to be refused. Each test registers the provider before
 * it calls the utilities.
 */
package app.configuration.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.prefs.ServiceRegistry;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import m0.b.s1.t.crypto.CryptoProvider;
import m0.b.s1.t.crypto.Digest;
import m0.b.s1.t.crypto.KeyDerivation;
import m0.b.s1.t.crypto.KeyedTransform;
import m0.b.s1.t.crypto.PairTransform;

import org.junit.Test;

public class CryptoUtilTest {

    /** The session's crypto as the test builds it: AES without padding (CryptoUtil pads), SHA-256. */
    static final class Provider implements CryptoProvider {
        @Override
        public KeyedTransform getCipherTransform() {
            // The iv argument is ignored, since ECB uses none. With NoPadding, data whose length
            // is not a multiple of 16 makes doFinal throw, and that error comes out wrapped in
            // IllegalStateException. A 32-byte SHA-256 key selects AES-256.
            return (data, iv, key, encrypt) -> {
                try {
                    Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
                    aes.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
                    return aes.doFinal(data);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            };
        }

        @Override
        public Digest getDigest() {
            return new Digest() {
                // Each Digest gets its own MessageDigest. Because digest() resets it, the same
                // Digest can be fed again after doFinal.
                final MessageDigest sha = sha256();

                public void update(byte[] input, int offset, int length) {
                    sha.update(input, offset, length);
                }

                // output must have 32 free bytes starting at offset, or arraycopy throws.
                public void doFinal(byte[] output, int offset) {
                    byte[] out = sha.digest();
                    System.arraycopy(out, 0, output, offset, out.length);
                }

                public int getDigestSize() {
                    return 32;
                }
            };
        }

        /**
         * SHA-256 is one of the algorithms every Java platform must support, so the catch should
         * not be reached in practice.
         */
        static MessageDigest sha256() {
            try {
                return MessageDigest.getInstance("SHA-256");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * These members return null; only the cipher transform and digest are exercised here.
         */
        public KeyDerivation getKeyDerivation() { return null; }
        public PairTransform getPairTransform() { return null; }
        public Digest getMessageDigest() { return null; }
        public Digest getHashFunction() { return null; }
        public Digest getBlockDigest() { return null; }
    }

    @Test
    public void aValueIsPaddedEncryptedAndReadBackUnderTheDigestOfItsName() throws Exception {
        ServiceRegistry.setDispatcher(new Provider());
        // as ReplicaChannel keys a value: the digest of its name (the hex text of it stops at the
        // hidden format pattern, so the bytes are taken here)
        byte[] key = DigestUtil.hashDefaultBytes("account".getBytes());
        // The key is exactly the SHA-256 of "account", so it is 32 bytes long.
        assertArrayEquals(Provider.sha256().digest("account".getBytes()), key);

        // The empty IV does nothing under ECB. The fourth argument switches between encrypting and
        // decrypting on the two calls.
        byte[] sealed = CryptoUtil.crypt("card 4761".getBytes(), CryptoUtil.emptyBytes, key, true, true);
        assertEquals(16, sealed.length); // nine bytes padded to one block
        assertEquals("card 4761", new String(CryptoUtil.crypt(sealed, CryptoUtil.emptyBytes, key, false, true)));

        // a whole block of padding follows data that fills its blocks: 0xEA bytes, then their count
        byte[] padded = CryptoUtil.padBlock(new byte[16]);
        assertEquals(32, padded.length);
        assertEquals((byte) 0xEA, padded[30]);
        assertEquals(16, padded[31]);
        // unpad reads the count 16 from the last byte and drops that many bytes, leaving the
        // original 16 zero bytes.
        assertArrayEquals(new byte[16], CryptoUtil.unpad(padded));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void anUnknownDigestIsRefused() {
        ServiceRegistry.setDispatcher(new Provider());
        // This test passes only if the call throws UnsupportedOperationException for the selector
        // 4.
        DigestUtil.digestBytes(new byte[1], 4);
    }
}
