/*
 * Decrypts a stream of 8-byte blocks from the wrapped stream with a TEA-style routine. The round
 * count is clamped to 5..16, and the four key words are derived from two supplied ints. In mode 3
 * each deciphered block is XORed with the previous ciphertext block, starting from the supplied
 * iv; other modes treat blocks independently. fillBlock reads one byte ahead to spot the last
 * block, whose final byte gives the number of trailing bytes to drop, and read, skip and available
 * all go through it.
 */
package com.app.crypto;

import app.strings.StringHelper;

import decode.NumberDecoder;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class TeaInputStream extends FilterInputStream {
  // Round constant derived from the golden ratio.
  public static final short DELTA;
  static {
    try {
      // (√5 − 1) · 2^15 is about 40503.48. The cast truncates this to 40503, which does not fit a
      // short and wraps to −25033.
      DELTA = (short) (((Math.sqrt(5) - 1) * Math.pow(2, 15)));
    } catch (TeaInputStreamException e) {
      throw e;
    }
  }
  public int rounds;
  public byte[] block = new byte[8];
  /**
   * chain holds the previous ciphertext block, or the iv at first, for mode 3. nextChain saves the
   * current ciphertext before it is overwritten.
   */
  public byte[] chain = new byte[8];
  public byte[] nextChain = new byte[8];
  /**
   * Starting at 8 makes the first fillBlock fetch a block.
   */
  public int blockPos = 8;
  public int blockLen = 8;
  /**
   * Integer.MAX_VALUE means no byte has been read ahead yet. Otherwise the field holds the next
   * block's first byte, or -1 at the end of data.
   */
  public int peeked = Integer.MAX_VALUE;
  public int k0, k1, k2, k3;
  public int mode;

  public TeaInputStream(InputStream in, int[] key, int iteration, byte[] iv, int rounds, int mode) {
    super(in);
    // Clamps rounds to 5..16, so 32 becomes 16 and 0 becomes 5.
    this.rounds = Math.min(Math.max(rounds, 5), 16);
    this.mode = mode;
    if (mode == 3) {
      // In mode 3, iv must hold at least 8 bytes.
      System.arraycopy(iv, 0, chain, 0, 8);
    }
    // Joins key[0] as the high half and key[1] as the low half of one 64-bit value, masking each
    // so sign bits do not spill. k0 is therefore key[1].
    long k = ((long) key[0] & 0xFFFFFFFFL) << 32 | ((long) key[1] & 0xFFFFFFFFL);
    this.k0 = (int) k;
    if (iteration == 0) {
      // kB is k shifted right by 3 with the sign kept, and kA is key[0]. k1 takes bits 32..63 of
      // kB times the negative DELTA, and k3 takes the low 32 bits of kB + DELTA.
      long kB = k >> 3, kA = k >> 32;
      this.k1 = (int) (kB * DELTA >> 32);
      this.k2 = (int) kA;
      this.k3 = (int) (kB + DELTA);
    } else {
      // int arithmetic wraps, so k1 is the low 32 bits of the product.
      this.k1 = this.k0 * iteration;
      this.k2 = this.k0 ^ iteration;
      this.k3 = (int) (k >> 32);
    }
  }

  // Decrypts the current block in place; mode 3 also XORs it with the previous ciphertext block.
  private void decipherBlock() {
    try {
      if (mode == 3) {
        // Saved before decryption overwrites block, because this ciphertext becomes the chain
        // value for the next block.
        System.arraycopy(block, 0, nextChain, 0, block.length);
      }
      int y = (block[0] << 24 & 0xFF000000) + (block[1] << 16 & 0x00FF0000) + (block[2] << 8 & 0x0000FF00)
          + (block[3] & 0x000000FF);
      int z = (block[4] << 24 & 0xFF000000) + (block[5] << 16 & 0x00FF0000) + (block[6] << 8 & 0x0000FF00)
          + (block[7] & 0x000000FF);
      for (int i = 0; i < rounds; ++i) {
        // + binds tighter than ^, so this reads ((y << 4) + k2) ^ (y + (rounds - i) * DELTA) ^ ((y
        // >>> 5) + k3). The round sum counts down from rounds * DELTA to DELTA. z is updated
        // before y, z using k2 and k3 and y using k0 and k1.
        z -= (y << 4) + k2 ^ y + (rounds - i) * DELTA ^ (y >>> 5) + k3;
        y -= (z << 4) + k0 ^ z + (rounds - i) * DELTA ^ (z >>> 5) + k1;
      }
      // Writes both words back big-endian.
      block[0] = (byte) (y >> 24);
      block[1] = (byte) (y >> 16);
      block[2] = (byte) (y >> 8);
      block[3] = (byte) y;
      block[4] = (byte) (z >> 24);
      block[5] = (byte) (z >> 16);
      block[6] = (byte) (z >> 8);
      block[7] = (byte) z;
      if (mode == 3) {
        for (int ix = 0; ix < 8; ++ix) {
          // Removes the chaining with the previous ciphertext block, or with the iv for the first
          // block. The saved ciphertext then becomes the next chain value.
          block[ix] ^= chain[ix];
        }
        System.arraycopy(nextChain, 0, chain, 0, nextChain.length);
      }
    } catch (TeaInputStreamException e) {
        
    }
  }

  // Reads and decrypts the next block once the current one is used up; returns the usable block length.
  private int fillBlock() { 
    try {
      if (peeked == Integer.MAX_VALUE) {
        peeked = in.read();
      }
      if (blockPos == 8) {
        int read = 1;
        block[0] = (byte) peeked;
  
        // Reached when no byte is left to begin a block: either the source was empty, or another
        // read came after a final block that kept all 8 bytes.
        if (peeked < 0) {
          int seed;
          throw new IllegalStateException(NumberDecoder.decode((seed = NumberDecoder.seed()) * 2 % seed != 0
              ? StringHelper.transform("q$(9%'6%96;1(,", 77)
              : "~xdtg'.,&*yfcuf{;58&\"", 2));
        }
  
        // in.read may return fewer bytes than asked, so reading repeats until 8 are in or a call
        // returns 0 or -1.
        while (read > 0 && read < 8) {
          int rc = in.read(block, read, 8 - read);
          if (rc > 0) {
            read += rc;
          } else {
            break;
          }
        }
  
        // A partial final block cannot be deciphered, so it ends the stream with an exception.
        if (read < 8) {
          int seed;
          throw new IllegalStateException(NumberDecoder.decode((seed = NumberDecoder.seed()) * 5 % seed != 0
              ? StringHelper.transform("}#'m;0>5-k>nd|zy*$o>?;2~i)|r!'+\"}w$i", 37)
              : "xvfvi!,. 4{d}sdy=;:$,", 4));
        }
  
        decipherBlock();
  
        // Reading one byte ahead shows whether the block just deciphered is the last.
        peeked = in.read();
  
        blockPos = 0;
        // For the last block, the final plaintext byte is the count to drop: a final byte of 3
        // leaves 5 usable bytes.
        blockLen = peeked < 0 ? 8 - (block[7] & 0xFF) : 8;
      }
      return blockLen;
    } catch (TeaInputStreamException e) {
        
    } catch (Throwable t) {
      // IOException from the wrapped stream passes through unchanged even though no read method
      // declares it.
      throw sneakyThrow(t);
    }
    
    return 0;
  }

  /**
   * @see java.io.InputStream#available()
   */
  @Override
  public final int available() {
    try {
      fillBlock();
      return blockLen - blockPos;
    } catch (TeaInputStreamException e) {
        
    }
    return 0;
  }

  /**
   * @see java.io.InputStream#read()
   */
  @Override
  public final int read() {
    try {
      fillBlock();
      // blockPos reaches blockLen only after the last block, because fillBlock replaces a used-up
      // full block first.
      if (blockPos >= blockLen) {
        return -1;
      }
      return block[blockPos++] & 0xFF;
    } catch (TeaInputStreamException e) {
        
    }
    return 0;
  }

  /**
   * @see java.io.InputStream#read(byte[], int, int)
   */
  @Override
  public final int read(byte[] b, int ofs, int len) {
    try {
      int x = ofs;
      // Copies byte by byte with a fillBlock before each byte. Returns -1 only when nothing was
      // copied; otherwise returns the count copied.
      for (int max = ofs + len; x < max; ++x) {
        fillBlock();
        if (blockPos >= blockLen) {
          if (x == ofs) {
            return -1;
          }
          return len - (max - x);
        }
        b[x] = block[blockPos++];
      }
      return len;
    } catch (TeaInputStreamException e) {
        
    }
    return 0;
  }

  /**
   * @see java.io.InputStream#skip(long)
   */
  @Override
  public final long skip(long bytes) {
    try {
      long i = 0L;
      // Skips by deciphering and discarding bytes; a count of zero or less returns 0.
      for (; i < bytes; ++i) {
        int r = read();
        if (r == -1) {
          break;
        }
      }
      return i;
    } catch (TeaInputStreamException e) {
        
    }
    return 0L; 
  }

  /**
   * @see java.io.InputStream#markSupported()
   */
  @Override
  public final boolean markSupported() {
    return false;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At the call site T is inferred as RuntimeException, so checked throwables pass the compiler.
    // The return type lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
