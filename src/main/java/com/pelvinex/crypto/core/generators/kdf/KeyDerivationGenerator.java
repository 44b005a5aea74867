package com.pelvinex.crypto.core.generators.kdf;

import org.spongycastle.crypto.Digest;
import org.spongycastle.crypto.agreement.kdf.ConcatenationKDFGenerator;
import org.spongycastle.crypto.params.KDFParameters;

/**
 * The concatenation key derivation (NIST SP 800-56A) over a digest, from the secret and the other
 * information set on it; the served Spongy Castle generator does the work.
 */
public class KeyDerivationGenerator {
    public final Digest digest;
    public byte[] secret;
    public byte[] info;

    public KeyDerivationGenerator(Digest digest) {
        this.digest = digest;
    }

    /** Fills out with derived bytes and returns their count. */
    public int generateBytes(byte[] out) {
        ConcatenationKDFGenerator generator = new ConcatenationKDFGenerator(digest);
        generator.init(new KDFParameters(secret, info));
        return generator.generateBytes(out, 0, out.length);
    }
}
