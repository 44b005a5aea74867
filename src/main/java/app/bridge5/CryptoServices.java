package app.bridge5;

import m0.b.s1.t.crypto.CryptoProvider;
import m0.b.s1.t.crypto.Digest;
import m0.b.s1.t.crypto.KeyDerivation;
import m0.b.s1.t.crypto.KeyedTransform;
import m0.b.s1.t.crypto.PairTransform;

import org.spongycastle.crypto.digests.MD5Digest;
import org.spongycastle.crypto.digests.SHA1Digest;
import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.digests.SHA512Digest;

/**
 * The crypto provider that the registry hands out (ServiceRegistry.crypto()): the AES-CBC cipher and the HMAC of
 * this package, and a new digest on each call (a digest keeps state). The channels of app.remote3 use the default
 * and the secondary digest of a text as an AES key, so both give 16 or 32 bytes: SHA-256 and MD5; the alternate
 * and the block digest are SHA-1 and SHA-512.
 */
public class CryptoServices implements CryptoProvider {

    @Override
    public KeyDerivation getKeyDerivation() {
        // nothing in the app derives keys through the provider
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
        return new DigestAdapter(new SHA256Digest());
    }

    @Override
    public Digest getMessageDigest() {
        return new DigestAdapter(new SHA1Digest());
    }

    @Override
    public Digest getHashFunction() {
        return new DigestAdapter(new MD5Digest());
    }

    @Override
    public Digest getBlockDigest() {
        return new DigestAdapter(new SHA512Digest());
    }

    /** A Spongy Castle digest as the app's digest type. */
    static final class DigestAdapter implements Digest {
        private final org.spongycastle.crypto.Digest digest;

        DigestAdapter(org.spongycastle.crypto.Digest digest) {
            this.digest = digest;
        }

        @Override
        public void update(byte[] input, int offset, int length) {
            digest.update(input, offset, length);
        }

        @Override
        public void doFinal(byte[] output, int offset) {
            digest.doFinal(output, offset);
        }

        @Override
        public int getDigestSize() {
            return digest.getDigestSize();
        }
    }
}
