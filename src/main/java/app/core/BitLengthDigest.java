package app.core;

import org.spongycastle.crypto.digests.KeccakDigest;

/**
 * Base of Sha2Digest: the Keccak sponge of the served Spongy Castle, of a given output length in bits.
 * appendBits absorbs the last bits of a message (the domain bits that the subclass adds before doFinal).
 */
public class BitLengthDigest extends KeccakDigest {
    public BitLengthDigest(int bitLength) {
        super(bitLength);
    }

    public void appendBits(int data, int bits) {
        absorbBits(data, bits);
    }
}
