package com.core.crypto;

import codes.IndexedDecoder;
import extra.SimpleDecoder;
import text.SecondaryDecoder;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream {
    public byte[] buffer;
    public final int blockSize;
    public int peeked;
    public int position;
    public int limit;
    public short phase;
    public long[] stateA;
    public long[] stateB;

    public DecryptingInputStream(InputStream ins, int i, int i2, short s, int i3, int i4) {
        super(ins);
        this.peeked = Integer.MAX_VALUE;
        this.blockSize = Math.min(Math.max(s, 4), 8);
        this.buffer = new byte[this.blockSize];
        this.stateA = new long[4];
        this.stateB = new long[4];
        this.position = this.blockSize;
        this.limit = this.blockSize;
        this.stateA = StreamSeeds.generate(i ^ i4, this.blockSize ^ i4);
        this.stateB = StreamSeeds.generate(i2 ^ i4, i3 ^ i4);
    }

    // Reads and decrypts the next block once the current one is used up
    private int fill() {

        try {
            int n = 0;
            try {
                if (this.peeked == Integer.MAX_VALUE) {
                    this.peeked = this.in.read();
                }
                if (this.position == this.blockSize) {
                    this.buffer[0] = (byte) this.peeked;
                    if (this.peeked < 0) {
                        int seed;
                        throw new IllegalStateException(IndexedDecoder.decode(4, (seed = IndexedDecoder.seed()) * 2 % seed == 0 ? "" : SecondaryDecoder.decode("", 110, 50)));
                    }
                    int n2 = 1;
                    do {
                        int read = this.in.read(this.buffer, n2, this.blockSize - n2);
                        if (read <= 0) {
                            break;
                        }
                        n2 += read;
                    } while (n2 < this.blockSize);
                    if (n2 < this.blockSize) {
                        int seed;
                        throw new IllegalStateException(IndexedDecoder.decode(5, (seed = IndexedDecoder.seed()) * 3 % seed != 0 ? SimpleDecoder.decode(58, "") : ""));
                    }
                    this.transform();
                    int next = (this.peeked = this.in.read());
                    this.position = 0;
                    // The final byte of the last block holds the padding length
                    this.limit = next < 0 ? this.blockSize - (this.buffer[this.blockSize - 1] & 0xFF) : this.blockSize;
                }
                n = this.limit;
            } catch (DecryptingInputStreamException ex) {
            }
            return n;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Advances the keystream state and XORs it into the buffer
    private void transform() {
        try {
            long[] stateA = this.stateA;
            long[] stateB = this.stateB;
            short phase = this.phase;
            long product = stateA[phase % 4] * 2147483085L;
            int i = phase + 2;
            long next = (product + stateB[i % 4]) % 2147483647L;
            int i1 = phase + 3;
            stateB[i1 % 4] = (stateA[i1 % 4] * 2147483085L + stateB[i % 4]) / 2147483647L;
            stateA[i1 % 4] = next;
            for (int i2 = 0; i2 < this.blockSize; ++i2) {
                this.buffer[i2] = (byte) (this.buffer[i2] ^ this.stateA[this.phase] >> (i2 << 3) & 0xFFL);
            }
            this.phase = (short) ((this.phase + 1) % 4);
        } catch (DecryptingInputStreamException ex) {
        }
    }

    @Override
    public final int available() {
        try {
            this.fill();
        } catch (DecryptingInputStreamException e) {
            return 0;
        }
        return this.limit - this.position;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() {
        try {
            this.fill();
            if (this.position >= this.limit) {
                return -1;
            }
            final byte[] buffer = this.buffer;
            return buffer[this.position++] & 0xFF;
        } catch (DecryptingInputStreamException e) {
            return 0;
        }
    }

    @Override
    public final int read(final byte[] array, int n, final int n2) {
        final int n3 = n + n2;
        int i = n;
        while (i < n3) {
            try {
                this.fill();
                if (this.position >= this.limit) {
                    if (i == n) {
                        return -1;
                    }
                    return n2 - (n3 - i);
                }
                else {
                    array[i] = this.buffer[this.position++];
                    ++i;
                }
            } catch (DecryptingInputStreamException e) {
                return 0;
            }
        }
        return n2;
    }

    @Override
    public final long skip(long n) {
        int n2 = 0;
        long i;
        for (i = 0L; i < n; ++i) {
            try {
                n2 = this.read();
            } catch (DecryptingInputStreamException e) {
                return 0L;
            }
            if (n2 == -1) {
                break;
            }
        }
        return i;
    }

    // Rethrows checked exceptions from the wrapped stream without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
