/*
 * Decrypts a stream of 16-byte blocks read from the wrapped stream, using table-driven AES-style
 * rounds whose column order comes from caller-supplied permutation tables that are inverted at
 * construction. refill reads one byte ahead so it can tell whether the block it just deciphered is
 * the last one. For that last block, the final plaintext byte gives how many trailing bytes to
 * drop. Every read, skip and available call goes through refill, then hands out bytes from
 * outBlock between outPos and outLen. One instance keeps all of its block state in fields, so
 * every call on it works on that shared state.
 */
package com.app.crypto;

import com.core.crypto.CipherTables;

import decode.StringDecoderE;

import tables.StringTableA;
import tables.StringTableJ;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AesInputStream extends FilterInputStream {

    /**
     * Lookup tables are taken by reference from CipherTables. SBOX serves the final round, and T0
     * to T3 serve the full rounds, one table per byte position of a state word.
     */
    public static final byte[] SBOX;
    public static final int[] T0;
    public static final int[] T1;
    public static final int[] T2;
    public static final int[] T3;
    static {
        try {
            SBOX = CipherTables.SBOX;
            T0 = CipherTables.TE0;
            T1 = CipherTables.TE1;
            T2 = CipherTables.TE2;
            T3 = CipherTables.TE3;
        } catch (AesInputStreamException e) {
            throw e;
        }
    }

    /**
     * Inverted form of the constructor's tables: inverseTables[r][c] names which state word
     * supplies byte r, counted from the most significant, of output column c.
     */
    public final byte[][] inverseTables;
    /**
     * Expanded key words. decryptBlock reads words 0 through 4*rounds+3, so it needs 44 words when
     * rounds is 10.
     */
    public final int[] roundKeys;
    /**
     * Working words of the block being deciphered, reused for every block.
     */
    public final int[] state = new int[4];

    /**
     * inBlock holds the ciphertext block just read, and outBlock holds the deciphered bytes that
     * the reads hand out.
     */
    public final byte[] inBlock = new byte[16];
    public final byte[] outBlock = new byte[16];

    public final int rounds;

    /**
     * Integer.MAX_VALUE means no byte has been read ahead yet. Otherwise the field holds the first
     * byte of the next block, or -1 once the source is exhausted.
     */
    public int lastRead = Integer.MAX_VALUE;

    /**
     * Starting both at 16 makes the first refill fetch a block, since outPos == 16 means the
     * current block is used up.
     */
    public int outPos = 16;
    public int outLen = 16;

    public AesInputStream(InputStream in, int rounds, byte[] key, byte[][] inverseTables) {
        super(in);

        this.rounds = rounds;
        // The key schedule is computed once here, so each stream is bound to one key and one round
        // count.
        this.roundKeys = CipherTables.expandKey(key, rounds);
        // Each supplied table must hold a permutation of the state indices, because decryptBlock
        // uses the inverted values as indexes into the four-word state.
        this.inverseTables = AesInputStream.invert(inverseTables);
    }

    /**
     * Builds the inverse of each table, so that result[i][sboxes[i][j]] == j. For example, {1, 2,
     * 3, 0} becomes {3, 0, 1, 2}.
     */
    public static byte[][] invert(byte[][] sboxes) {
        byte[][] result = null;
        try {
            result = new byte[sboxes.length][];

            for (int nboxes = 0; nboxes < sboxes.length; ++nboxes) {
                result[nboxes] = new byte[sboxes[nboxes].length];

                for (int size = 0; size < sboxes[nboxes].length; ++size) {
                    // Values are used as indexes, so a negative byte or a value past the table
                    // length throws ArrayIndexOutOfBoundsException, which the catch below does not
                    // handle. With duplicate values the later index wins, and unfilled slots stay
                    // 0.
                    result[nboxes][sboxes[nboxes][size]] = (byte) size;
                }
            }
        } catch (AesInputStreamException e) {
            return null;
        }
        return result;
    }

    // Reads and decrypts the next block once the current one is used up; returns the usable block length.
    private int refill() {
        int read = 0;
        try {
            // Only the very first call reads ahead here. After that, the byte comes from the read
            // at the end of the previous refill.
            if (lastRead == Integer.MAX_VALUE) {
                lastRead = in.read();
            }

            // A new block is fetched only once all 16 bytes of the current one have been handed
            // out.
            if (outPos == 16) {
                read = 1;
                // The byte read ahead becomes the block's first byte, which is why read starts at
                // 1.
                inBlock[0] = (byte) lastRead;

                // Reached when no byte is left to begin a block: either the source was empty, or
                // another read came after a final block that kept all 16 bytes.
                if (lastRead < 0) {
                    int seed;
                    throw new IllegalStateException(
                            StringDecoderE.decode(1, (seed = StringDecoderE.seed()) * 3 % seed != 0
                                    ? StringTableA.decode(62, 4, ">#9*,wizz`ylk")
                                    : "sgiwbp{o{e$efbsx6jue'"));
                }

                // One in.read call may return fewer bytes than asked, so reading repeats until 16
                // bytes are in or a call returns 0 or -1.
                while (read > 0 && read < 16) {
                    int rc = in.read(inBlock, read, 16 - read);
                    if (rc > 0) {
                        read += rc;
                    } else {
                        break;
                    }
                }

                // A partial trailing block cannot be deciphered, so it ends the stream with an
                // exception instead of short data.
                if (read < 16) {
                    int seed;
                    throw new IllegalStateException(
                            StringDecoderE.decode(3, (seed = StringDecoderE.seed()) * 3 % seed == 0
                                    ? "}ekidryieg&k``q~8hw;!"
                                    : StringTableJ.decode(
                                            "\u0018 8y{br2j91-e)ia\"9!8:a{\u00c4\u00a3-j6f*9va%~j9>0\u0094\u00e31",
                                            68, 115)));
                }

                decryptBlock(inBlock, outBlock);

                // Reading one byte ahead reveals whether the block just deciphered is the last
                // one.
                lastRead = in.read();

                outPos = 0;
                // For the last block, the final plaintext byte is the count of bytes to drop: a
                // final byte of 4 leaves 12 usable bytes.
                outLen = lastRead > -1 ? 16 : 16 - (outBlock[15] & 255);
            }
            read = outLen;
        } catch (AesInputStreamException e) {
            read = 0;
        } catch (Throwable t) {
            // IOException from the wrapped stream, and any other throwable, passes through
            // unchanged even though the read methods declare none.
            throw sneakyThrow(t);
        }
        return read;
    }

    // Decrypts one 16-byte block with the round keys; the inverted tables choose the state word for each column.
    private void decryptBlock(byte[] in, byte[] out) {

        try {
            // Packs four bytes big-endian into one word and XORs in the first round key. in[0]
            // needs no mask because its sign bits are shifted out. Bytes 01 02 03 04 give
            // 0x01020304.
            state[0] = (in[0] << 24 | (in[1] & 255) << 16 | (in[2] & 255) << 8 | in[3] & 255)
                    ^ roundKeys[0];
            state[1] = (in[4] << 24 | (in[5] & 255) << 16 | (in[6] & 255) << 8 | in[7] & 255)
                    ^ roundKeys[1];
            state[2] = (in[8] << 24 | (in[9] & 255) << 16 | (in[10] & 255) << 8 | in[11] & 255)
                    ^ roundKeys[2];
            state[3] = (in[12] << 24 | (in[13] & 255) << 16 | (in[14] & 255) << 8 | in[15] & 255)
                    ^ roundKeys[3];

            int t0;
            int t1;
            int t2;
            int t3;
            int i = 1;
            int n = 4;

            // Runs rounds - 1 full rounds. n advances by 4 so that each round takes the next four
            // key words, leaving n at 4*rounds for the final round.
            for (; i < rounds; n += 4) {
                // Each byte of the new word is looked up from the state word that the inverted
                // table names for that byte position and column. The four lookups are then XORed
                // with the round key word.
                t0 = T0[state[inverseTables[0][0]] >>> 24]
                        ^ T1[state[inverseTables[1][0]] >>> 16 & 255]
                        ^ T2[state[inverseTables[2][0]] >>> 8 & 255]
                        ^ T3[state[inverseTables[3][0]] & 255]
                        ^ roundKeys[n];
                t1 = T0[state[inverseTables[0][1]] >>> 24]
                        ^ T1[state[inverseTables[1][1]] >>> 16 & 255]
                        ^ T2[state[inverseTables[2][1]] >>> 8 & 255]
                        ^ T3[state[inverseTables[3][1]] & 255]
                        ^ roundKeys[n + 1];
                t2 = T0[state[inverseTables[0][2]] >>> 24]
                        ^ T1[state[inverseTables[1][2]] >>> 16 & 255]
                        ^ T2[state[inverseTables[2][2]] >>> 8 & 255]
                        ^ T3[state[inverseTables[3][2]] & 255]
                        ^ roundKeys[n + 2];
                t3 = T0[state[inverseTables[0][3]] >>> 24]
                        ^ T1[state[inverseTables[1][3]] >>> 16 & 255]
                        ^ T2[state[inverseTables[2][3]] >>> 8 & 255]
                        ^ T3[state[inverseTables[3][3]] & 255]
                        ^ roundKeys[n + 3];
                // The state is overwritten only after all four words are computed, because each
                // computation reads the previous round's words.
                state[0] = t0;
                state[1] = t1;
                state[2] = t2;
                state[3] = t3;
                ++i;
            }

            // The final round uses SBOX alone with the last four key words. Each output byte is
            // the table byte XORed with the matching key byte, and the byte cast drops the higher
            // bits.
            t0 = roundKeys[n];
            out[0] = (byte) (SBOX[state[inverseTables[0][0]] >>> 24] ^ t0 >>> 24);
            out[1] = (byte) (SBOX[state[inverseTables[1][0]] >>> 16 & 255] ^ t0 >>> 16);
            out[2] = (byte) (SBOX[state[inverseTables[2][0]] >>> 8 & 255] ^ t0 >>> 8);
            out[3] = (byte) (SBOX[state[inverseTables[3][0]] & 255] ^ t0);
            t0 = roundKeys[n + 1];
            out[4] = (byte) (SBOX[state[inverseTables[0][1]] >>> 24] ^ t0 >>> 24);
            out[5] = (byte) (SBOX[state[inverseTables[1][1]] >>> 16 & 255] ^ t0 >>> 16);
            out[6] = (byte) (SBOX[state[inverseTables[2][1]] >>> 8 & 255] ^ t0 >>> 8);
            out[7] = (byte) (SBOX[state[inverseTables[3][1]] & 255] ^ t0);
            t0 = roundKeys[n + 2];
            out[8] = (byte) (SBOX[state[inverseTables[0][2]] >>> 24] ^ t0 >>> 24);
            out[9] = (byte) (SBOX[state[inverseTables[1][2]] >>> 16 & 255] ^ t0 >>> 16);
            out[10] = (byte) (SBOX[state[inverseTables[2][2]] >>> 8 & 255] ^ t0 >>> 8);
            out[11] = (byte) (SBOX[state[inverseTables[3][2]] & 255] ^ t0);
            t0 = roundKeys[n + 3];
            out[12] = (byte) (SBOX[state[inverseTables[0][3]] >>> 24] ^ t0 >>> 24);
            out[13] = (byte) (SBOX[state[inverseTables[1][3]] >>> 16 & 255] ^ t0 >>> 16);
            out[14] = (byte) (SBOX[state[inverseTables[2][3]] >>> 8 & 255] ^ t0 >>> 8);
            out[15] = (byte) (SBOX[state[inverseTables[3][3]] & 255] ^ t0);
        } catch (AesInputStreamException e) {

        }
    }

    @Override
    public final int available() {
        try {
            // refill may block on the wrapped stream and may throw at the end of data.
            refill();
            // Counts only the bytes left in the current deciphered block; later blocks are not
            // counted.
            return outLen - outPos;
        } catch (AesInputStreamException e) {

        }

        return 0;
    }

    @Override
    public final void close() throws IOException {
        super.close();
    }

    @Override
    public final synchronized void mark(int readLimit) {
    }

    @Override
    public final boolean markSupported() {
        // mark and reset are empty, so no position can be returned to.
        return false;
    }

    @Override
    public final int read() {
        try {
            refill();
            // outPos reaches outLen only after the last block, because refill replaces a fully
            // used 16-byte block first.
            if (outPos >= outLen) {
                return -1;
            }

            // Masks to 0..255 so that a data byte never looks like the -1 end marker.
            return outBlock[outPos++] & 255;
        } catch (AesInputStreamException e) {

        }
        return 0;
    }

    @Override
    public final int read(byte[] buffer) {
        int count = 0;

        try {
            // A null buffer throws NullPointerException here; its full length is requested.
            count = read(buffer, 0, buffer.length);
        } catch (AesInputStreamException e) {

        }
        return count;
    }

    @Override
    public final int read(byte[] buffer, int offset, int len) {
        try {
            int i = offset;

            // Copies one byte at a time, calling refill before each byte so that blocks are
            // fetched as the loop crosses them.
            for (int max = offset + len; i < max; ++i) {
                refill();
                if (outPos >= outLen) {
                    // Returns -1 only when nothing was copied; otherwise returns the count copied
                    // so far.
                    if (i == offset) {
                        return -1;
                    }

                    // This equals i - offset. With len 10 and data ending after 3 bytes, 10 - 7
                    // gives 3.
                    return len - (max - i);
                }

                buffer[i] = outBlock[outPos++];
            }
            return len;
        } catch (AesInputStreamException e) {

        }
        return 0;
    }

    @Override
    public synchronized final void reset() {
    }

    @Override
    public final long skip(long bytes) {
        try {
            long i = 0L;

            // Skips by deciphering and discarding bytes one at a time. A count of zero or less
            // skips nothing and returns 0.
            for (; i < bytes; ++i) {
                int r = read();
                if (r == -1) {
                    break;
                }
            }
            // Fewer bytes than asked are skipped only when the data ended.
            return i;
        } catch (AesInputStreamException e) {

        }
        return 0L;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so checked throwables pass the
        // compiler. The RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
