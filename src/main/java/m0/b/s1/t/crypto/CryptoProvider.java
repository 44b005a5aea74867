package m0.b.s1.t.crypto;

public interface CryptoProvider {
    KeyDerivation getKeyDerivation();

    KeyedTransform getCipherTransform();

    PairTransform getPairTransform();

    Digest getDigest();

    Digest getMessageDigest();

    Digest getHashFunction();

    Digest getBlockDigest();

    /** A new digest, as the session hashes text with it. */
    default Digest createDigest() {
        return getDigest();
    }
}
