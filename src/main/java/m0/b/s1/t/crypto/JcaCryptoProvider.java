package m0.b.s1.t.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.bridge5.AesCbcCipher;
import app.bridge5.HmacCalculator;

/**
 * The crypto provider that ServiceRegistry hands out (app.configuration.crypto.DigestUtil and CryptoUtil, the
 * session's digest): the digests are the platform's (JCA) message digests, the cipher and the keyed pair
 * transform are app.bridge5's AES-CBC and HMAC.
 */
public class JcaCryptoProvider implements CryptoProvider {

    @Override
    public KeyDerivation getKeyDerivation() {
        // Nothing in the app derives keys through the provider.
        return null;
    }

    @Override
    public KeyedTransform getCipherTransform() {
        return new AesCbcCipher();
    }

    @Override
    public PairTransform getPairTransform() {
        return new HmacCalculator();
    }

    @Override
    public Digest getDigest() {
        return new JcaDigest("SHA-256");
    }

    @Override
    public Digest getMessageDigest() {
        return new JcaDigest("SHA-1");
    }

    @Override
    public Digest getHashFunction() {
        return new JcaDigest("SHA-512");
    }

    @Override
    public Digest getBlockDigest() {
        return new JcaDigest("MD5");
    }

    /** A Digest over a JCA MessageDigest of the given algorithm. */
    static final class JcaDigest implements Digest {
        private final MessageDigest digest;

        JcaDigest(String algorithm) {
            try {
                digest = MessageDigest.getInstance(algorithm);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void update(byte[] input, int offset, int length) {
            digest.update(input, offset, length);
        }

        @Override
        public void doFinal(byte[] output, int offset) {
            byte[] hash = digest.digest();
            System.arraycopy(hash, 0, output, offset, hash.length);
        }

        @Override
        public int getDigestSize() {
            return digest.getDigestLength();
        }
    }
}
