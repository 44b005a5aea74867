package com.pelvinex.core.engine;

/**
 * A block cipher as ObfuscatedConstants buffers it.
 */
public interface BlockProcessor {
    void init(boolean forEncryption, ProcessorParameters parameters);

    String getName();

    int getBlockSize();

    int processBlock(byte[] in, int inOff, byte[] out, int outOff);

    void reset();
}
