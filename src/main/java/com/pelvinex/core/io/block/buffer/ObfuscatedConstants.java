package com.pelvinex.core.io.block.buffer;

import com.pelvinex.core.engine.BlockProcessor;
import com.pelvinex.core.engine.IncompleteBlockException;
import com.pelvinex.core.engine.OutputTooShortException;
import com.pelvinex.core.engine.ProcessorParameters;

import codec.StringTableGA;

import encoding.NumberDecoder;

import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;

public class ObfuscatedConstants {

    /**
     * The {@link BlockProcessor} that processes the buffered blocks.
     */
    public BlockProcessor source;

    /**
     * The mode flag last passed to {@link #flush}.
     */
    public boolean confirmRequest;

    /**
     * An {@code byte[]} buffer holding bytes until a full block is available.
     */
    public byte[] buffer;

    /**
     * The number of bytes currently held in {@link #buffer}.
     */
    public int position;

    /**
     * Whether the source name matches the first prefix after its '/' separator.
     */
    public boolean prefixA;

    /**
     * Whether a partly filled buffer may be processed; also set when {@link #prefixA} is.
     */
    public boolean prefixB;

    /**
     * Initialize the buffer for the given source.
     * @param source {@link BlockProcessor} source used to extract required parameters.
     */
    public ObfuscatedConstants(final BlockProcessor source) {
        this.source = source;
        buffer = new byte[source.getBlockSize()];
        position = 0;
        final String name = source.getName();
        final int prefixStart = name.indexOf('/') + 1;
        int seed;
        prefixA = prefixStart > 0 && name.startsWith(StringTableGA.decode(4, (seed = StringTableGA.seed()) * 3 % seed != 0 ? StringTableJ.decode("", 21, 38) : ""), prefixStart);
        prefixB = prefixA || prefixStart > 0 && name.startsWith(StringTableGA.decode(3, (seed = StringTableGA.seed()) * 3 % seed == 0 ? "" : StringTableG.decode(14, 69, "")), prefixStart);
    }

    public ObfuscatedConstants() {
    }

    /**
     * Store the mode, clear the buffer and initialise the source.
     */
    public final void flush(final boolean confirm, final ProcessorParameters set) {
        try {
            confirmRequest = confirm;
            reset();
            source.init(confirm, set);
        } catch (BufferIOException e) {
        }
    }

    /**
     * Return the block size of the source.
     * @return the block size.
     */
    public final int available() {
        try {
            return source.getBlockSize();
        } catch (BufferIOException e) {
            return 0;
        }
    }

    /**
     * Clear the buffer and reset the source.
     */
    public final void reset() {
        try {
            for (int i = 0; i < buffer.length; i++) {
                buffer[i] = 0;
            }
            position = 0;
            source.reset();
        } catch (BufferIOException e) {
        }
    }

    /**
     * Return the given length plus the number of buffered bytes.
     * @param offset the length to add to.
     * @return the sum.
     */
    public int offsetFrom(final int offset) {
        int result = 0;
        try {
            result = offset + position;
        } catch (BufferIOException e) {
        }
        return result;
    }

    /**
     * Return the given length plus the buffered bytes, cut down to whole blocks.
     * @param offset the length to add to.
     * @return the aligned size.
     */
    public int alignedOffset(final int offset) {
        try {
            final int total = offset + position;
            return total - (!prefixA ? total % buffer.length : (!confirmRequest ? total % buffer.length : total % buffer.length - (source.getBlockSize() + 2)));
        } catch (BufferIOException e) {
        }
        return 0;
    }

    /**
     * Process the buffered bytes into a given destination, then reset.
     * @param dest an target byte array.
     * @param off dest offset to start from.
     * @return number of bytes transferred to the destination.
     */
    public int drainTo(final byte[] dest, final int off) {
        int result = 0;
        try {
            if (off + position > dest.length) {
                int seed;
                throw new OutputTooShortException(NumberDecoder.decode((seed = NumberDecoder.seed()) * 3 % seed != 0 ? StringDecoder.decode("", 76, 77) : "", 3));
            }
            if (position != 0) {
                if (!prefixB) {
                    int seed;
                    throw new IncompleteBlockException(NumberDecoder.decode((seed = NumberDecoder.seed()) * 4 % seed == 0 ? "" : StringTableA.decode(92, 98, ""), 5));
                }
                source.processBlock(buffer, 0, buffer, 0);
                result = position;
                position = 0;
                System.arraycopy(buffer, 0, dest, off, result);
            }
        } finally {
            reset();
        }
        return result;
    }

    /**
     * Buffer {@code len} bytes of {@code buf} and process every full block into {@code out}.
     * @param buf the input bytes.
     * @param offset offset in the input bytes.
     * @param len the number of bytes to take.
     * @param out output bytes buffer to store processed bytes.
     * @return number of bytes written to {@code out}.
     */
    public int write(final byte[] buf, final int offset, int len, final byte[] out) {
        int location = 0;
        try {
            if (len < 0) {
                int seed;
                throw new IllegalArgumentException(StringTableG.decode(35, 3, (seed = StringTableG.seed()) * 4 % seed != 0 ? StringTableG.decode(125, 107, "") : ""));
            }
            final int blockSize = source.getBlockSize();
            final int outputSize = alignedOffset(len);
            if (outputSize > 0 && outputSize > out.length) {
                int seed;
                throw new OutputTooShortException(StringTableG.decode(86, 5, (seed = StringTableG.seed()) * 5 % seed == 0 ? "" : StringTableM.decode(103, 115, "")));
            }
            final int gap = buffer.length - position;
            int dot = offset;
            if (len > gap) {
                System.arraycopy(buf, 0, buffer, position, gap);
                location = source.processBlock(buffer, 0, out, 0);
                position = 0;
                dot = gap;
                len -= gap;
                while (len > buffer.length) {
                    location += source.processBlock(buf, dot, out, location);
                    len -= blockSize;
                    dot += blockSize;
                }
            }
            System.arraycopy(buf, dot, buffer, position, len);
            if ((position += len) == buffer.length) {
                location += source.processBlock(buffer, 0, out, location);
                position = 0;
            }
        } catch (BufferIOException e) {
            location = 0;
        }
        return location;
    }
}
