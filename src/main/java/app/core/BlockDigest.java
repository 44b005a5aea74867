package app.core;

/**
 * Base of a digest that works on 64-byte blocks of 32-bit words (Md5Digest): it gathers the input into
 * words, and finish() pads the message with a single one bit, zeros and its length in bits.
 */
public abstract class BlockDigest {
    private final byte[] word = new byte[4];
    private int wordOffset;
    private long byteCount;

    public void update(byte in) {
        word[wordOffset++] = in;
        if (wordOffset == word.length) {
            processWord(word, 0);
            wordOffset = 0;
        }
        byteCount++;
    }

    public void update(byte[] in, int inOff, int len) {
        for (int i = 0; i < len; i++) {
            update(in[inOff + i]);
        }
    }

    public void finish() {
        long bitLength = byteCount << 3;
        update((byte) 128);
        while (wordOffset != 0) {
            update((byte) 0);
        }
        processLength(bitLength);
        processBlock();
    }

    public void reset() {
        byteCount = 0;
        wordOffset = 0;
        for (int i = 0; i < word.length; i++) {
            word[i] = 0;
        }
    }

    public abstract int getDigestSize();

    public abstract int doFinal(byte[] out, int outOff);

    public abstract void processWord(byte[] in, int inOff);

    public abstract void processLength(long bitLength);

    public abstract void processBlock();
}
