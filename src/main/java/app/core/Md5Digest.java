/*
 * Computes MD5 hashes on top of BlockDigest. processWord packs four input bytes into a
 * little-endian word of a 16-word buffer. Each full buffer is folded into the four chaining words
 * stateA-D by processBlock's four rounds of 16 steps, built on functionF, functionG, functionH and
 * functionI. processLength stores the 64-bit message length in words 14 and 15. doFinal calls the
 * inherited finish, writes the chaining words out as 16 bytes and resets so the instance can be
 * reused.
 */
package app.core;

public class Md5Digest
    extends BlockDigest {
    /**
     * Chaining words: reset loads the MD5 initial values and each processBlock adds its round
     * output into them.
     */
    public int stateA;
    public int stateB;
    public int stateC;
    public int stateD;

    /**
     * Current 512-bit block as 16 words; bufferOffset counts the filled words and is 0 to 15
     * between calls, because reaching 16 triggers processBlock.
     */
    public int[]   buffer = new int[16];
    public int bufferOffset;

    public Md5Digest() {
        // Resetting here puts the state in place before any input arrives.
        reset();
    }

    //
    // round 1 left rotates
    //
    private static final int S11 = 7;
    private static final int S12 = 12;
    private static final int S13 = 17;
    private static final int S14 = 22;

    //
    // round 2 left rotates
    //
    private static final int S21 = 5;
    private static final int S22 = 9;
    private static final int S23 = 14;
    private static final int S24 = 20;

    //
    // round 3 left rotates
    //
    private static final int S31 = 4;
    private static final int S32 = 11;
    private static final int S33 = 16;
    private static final int S34 = 23;

    //
    // round 4 left rotates
    //
    private static final int S41 = 6;
    private static final int S42 = 10;
    private static final int S43 = 15;
    private static final int S44 = 21;

    /*
     * rotate int x left n bits.
     */
    public final int rotateLeft(
        int    x,
        int    n) {
        // Bits pushed out on the left re-enter on the right; e.g. rotateLeft(0x80000001, 1) gives
        // 0x00000003.
        return (x << n) | (x >>> (32 - n));
    }

    /*
     * F, G, H and I are the basic MD5 functions.
     */
    public final int functionF(int u, int v, int w) {
        // Bitwise select: each bit of u picks the bit of v where u is 1 and the bit of w where u
        // is 0.
        return (u & v) | (~u & w);
    }

    public final int functionG(int u, int v, int w) {
        // Select with w as chooser: bits where w is 1 come from u, the rest from v.
        return (u & w) | (v & ~w);
    }

    public final int functionH(int u, int v, int w) {
        // Bitwise parity of the three inputs.
        return u ^ v ^ w;
    }

    public final int functionI(int u, int v, int w) {
        // v XOR (u OR NOT w), applied bitwise.
        return v ^ (u | ~w);
    }

    @Override
    public int getDigestSize() {
        // MD5 output is 16 bytes (128 bits).
        return 16;
    }

    @Override
    public int doFinal(
        byte[]  out,
        int outOff) {
        // Calls the inherited finish before reading stateA-D, then writes them in A, B, C, D
        // order; out needs 16 free bytes from outOff.
        try {finish();

        writeLittleEndian(stateA, out, outOff);
        writeLittleEndian(stateB, out, outOff + 4);
        writeLittleEndian(stateC, out, outOff + 8);
        writeLittleEndian(stateD, out, outOff + 12);

        // reset the engine.
        reset();

        // Returns the number of bytes written, or 0 if an Md5StateException is raised.
        return 16;
        } catch (Md5StateException  e){
            return 0;
        }
    }

    /**
     * reset the chaining variables
     */
    @Override
    public void reset() {
        // Resets the inherited state first, then reloads the fixed MD5 initial chaining words.
        try {super.reset();

        /* set initial hash value */
        stateA = 0x67452301;
        stateB = 0xefcdab89;
        stateC = 0x98badcfe;
        stateD = 0x10325476;

        // Clearing the words keeps stale words from an earlier message out of the next block's
        // unfilled slots.
        bufferOffset = 0;
        for (int i = 0; i != buffer.length; i++) {
            buffer[i] = 0;
        }
        } catch (Md5StateException  e){}
    }

    @Override
    public void processLength(long bitLength) {
        // The length needs words 14 and 15. If more than 14 words are already filled, the current
        // block is compressed first, leaving a zeroed buffer, and the length goes into the next
        // block.
        try {if (bufferOffset > 14) {
            processBlock();
        }

        // Low 32 bits go in word 14 and high 32 bits in word 15; e.g. a 1000-bit message gives
        // buffer[14] = 1000 and buffer[15] = 0.
        buffer[14] = (int)(bitLength & 0xffffffff);
        buffer[15] = (int)(bitLength >>> 32);
        } catch (Md5StateException  e){}
    }

    @Override
    public void processWord(byte[] input, int inOff) {
        try {
        // Little-endian assembly: bytes 01 02 03 04 become 0x04030201; input needs four bytes from
        // inOff.
        buffer[bufferOffset++] = input[inOff] & 0xff | (input[inOff + 1] & 0xff) << 8
            | (input[inOff + 2] & 0xff) << 16
            | (input[inOff + 3] & 0xff) << 24;

        // A full buffer is compressed at once, so bufferOffset never stays at 16.
        if (bufferOffset == 16) {
            processBlock();
        }
        } catch (Md5StateException  e){}
    }

    @Override
    public void processBlock() {
        // Works on the copies a-d so the state words change only once, when the results are added
        // at the end.
        try {int    a = stateA;
        int    b = stateB;
        int    c = stateC;
        int    d = stateD;

        //
        // Round 1 - F cycle, 16 times.
        //
        a = rotateLeft((a + functionF(b, c, d) + buffer[0] - 680876936), S11) + b;
        // Each step updates one variable in the cycle a, d, c, b and adds in its predecessor; the
        // added constants and the rotate amounts S11 to S44 are fixed by MD5, and changing any of
        // them changes every digest.
        d = rotateLeft((d + functionF(a, b, c) + buffer[1] - 389564586), S12) + a;
        c = rotateLeft((c + functionF(d, a, b) + buffer[2] + 606105819), S13) + d;
        b = rotateLeft((b + functionF(c, d, a) + buffer[3] - 1044525330), S14) + c;

        a = rotateLeft((a + functionF(b, c, d) + buffer[4] - 176418897), S11) + b;
        d = rotateLeft((d + functionF(a, b, c) + buffer[5] + 1200080426), S12) + a;
        c = rotateLeft((c + functionF(d, a, b) + buffer[6] - 1473231341), S13) + d;
        b = rotateLeft((b + functionF(c, d, a) + buffer[7] - 45705983), S14) + c;

        a = rotateLeft((a + functionF(b, c, d) + buffer[8] + 1770035416), S11) + b;
        d = rotateLeft((d + functionF(a, b, c) + buffer[9] - 1958414417), S12) + a;
        c = rotateLeft((c + functionF(d, a, b) + buffer[10] - 42063), S13) + d;
        b = rotateLeft((b + functionF(c, d, a) + buffer[11] - 1990404162), S14) + c;

        a = rotateLeft((a + functionF(b, c, d) + buffer[12] + 1804603682), S11) + b;
        d = rotateLeft((d + functionF(a, b, c) + buffer[13] - 40341101), S12) + a;
        c = rotateLeft((c + functionF(d, a, b) + buffer[14] - 1502002290), S13) + d;
        b = rotateLeft((b + functionF(c, d, a) + buffer[15] + 1236535329), S14) + c;

        //
        // Round 2 - G cycle, 16 times.
        //
        a = rotateLeft((a + functionG(b, c, d) + buffer[1] - 165796510), S21) + b;
        // Round 2 reads words in the order 1, 6, 11, 0, 5, 10, and so on, stepping by 5 modulo 16.
        d = rotateLeft((d + functionG(a, b, c) + buffer[6] - 1069501632), S22) + a;
        c = rotateLeft((c + functionG(d, a, b) + buffer[11] + 643717713), S23) + d;
        b = rotateLeft((b + functionG(c, d, a) + buffer[0] - 373897302), S24) + c;

        a = rotateLeft((a + functionG(b, c, d) + buffer[5] - 701558691), S21) + b;
        d = rotateLeft((d + functionG(a, b, c) + buffer[10] + 38016083), S22) + a;
        c = rotateLeft((c + functionG(d, a, b) + buffer[15] - 660478335), S23) + d;
        b = rotateLeft((b + functionG(c, d, a) + buffer[4] - 405537848), S24) + c;

        a = rotateLeft((a + functionG(b, c, d) + buffer[9] + 568446438), S21) + b;
        d = rotateLeft((d + functionG(a, b, c) + buffer[14] - 1019803690), S22) + a;
        c = rotateLeft((c + functionG(d, a, b) + buffer[3] - 187363961), S23) + d;
        b = rotateLeft((b + functionG(c, d, a) + buffer[8] + 1163531501), S24) + c;

        a = rotateLeft((a + functionG(b, c, d) + buffer[13] - 1444681467), S21) + b;
        d = rotateLeft((d + functionG(a, b, c) + buffer[2] - 51403784), S22) + a;
        c = rotateLeft((c + functionG(d, a, b) + buffer[7] + 1735328473), S23) + d;
        b = rotateLeft((b + functionG(c, d, a) + buffer[12] - 1926607734), S24) + c;

        //
        // Round 3 - H cycle, 16 times.
        //
        a = rotateLeft((a + functionH(b, c, d) + buffer[5] - 378558), S31) + b;
        // Round 3 reads words in the order 5, 8, 11, 14, 1, 4, and so on, stepping by 3 modulo 16.
        d = rotateLeft((d + functionH(a, b, c) + buffer[8] - 2022574463), S32) + a;
        c = rotateLeft((c + functionH(d, a, b) + buffer[11] + 1839030562), S33) + d;
        b = rotateLeft((b + functionH(c, d, a) + buffer[14] - 35309556), S34) + c;

        a = rotateLeft((a + functionH(b, c, d) + buffer[1] - 1530992060), S31) + b;
        d = rotateLeft((d + functionH(a, b, c) + buffer[4] + 1272893353), S32) + a;
        c = rotateLeft((c + functionH(d, a, b) + buffer[7] - 155497632), S33) + d;
        b = rotateLeft((b + functionH(c, d, a) + buffer[10] - 1094730640), S34) + c;

        a = rotateLeft((a + functionH(b, c, d) + buffer[13] + 681279174), S31) + b;
        d = rotateLeft((d + functionH(a, b, c) + buffer[0] - 358537222), S32) + a;
        c = rotateLeft((c + functionH(d, a, b) + buffer[3] - 722521979), S33) + d;
        b = rotateLeft((b + functionH(c, d, a) + buffer[6] + 76029189), S34) + c;

        a = rotateLeft((a + functionH(b, c, d) + buffer[9] - 640364487), S31) + b;
        d = rotateLeft((d + functionH(a, b, c) + buffer[12] - 421815835), S32) + a;
        c = rotateLeft((c + functionH(d, a, b) + buffer[15] + 530742520), S33) + d;
        b = rotateLeft((b + functionH(c, d, a) + buffer[2] - 995338651), S34) + c;

        //
        // Round 4 - I cycle, 16 times.
        //
        a = rotateLeft((a + functionI(b, c, d) + buffer[0] - 198630844), S41) + b;
        // Round 4 reads words in the order 0, 7, 14, 5, 12, 3, and so on, stepping by 7 modulo 16.
        d = rotateLeft((d + functionI(a, b, c) + buffer[7] + 1126891415), S42) + a;
        c = rotateLeft((c + functionI(d, a, b) + buffer[14] - 1416354905), S43) + d;
        b = rotateLeft((b + functionI(c, d, a) + buffer[5] - 57434055), S44) + c;

        a = rotateLeft((a + functionI(b, c, d) + buffer[12] + 1700485571), S41) + b;
        d = rotateLeft((d + functionI(a, b, c) + buffer[3] - 1894986606), S42) + a;
        c = rotateLeft((c + functionI(d, a, b) + buffer[10] - 1051523), S43) + d;
        b = rotateLeft((b + functionI(c, d, a) + buffer[1] - 2054922799), S44) + c;

        a = rotateLeft((a + functionI(b, c, d) + buffer[8] + 1873313359), S41) + b;
        d = rotateLeft((d + functionI(a, b, c) + buffer[15] - 30611744), S42) + a;
        c = rotateLeft((c + functionI(d, a, b) + buffer[6] - 1560198380), S43) + d;
        b = rotateLeft((b + functionI(c, d, a) + buffer[13] + 1309151649), S44) + c;

        a = rotateLeft((a + functionI(b, c, d) + buffer[4] - 145523070), S41) + b;
        d = rotateLeft((d + functionI(a, b, c) + buffer[11] - 1120210379), S42) + a;
        c = rotateLeft((c + functionI(d, a, b) + buffer[2] + 718787259), S43) + d;
        b = rotateLeft((b + functionI(c, d, a) + buffer[9] - 343485551), S44) + c;

        // Adding, wrapping modulo 2^32, instead of replacing ties this block's result to all
        // earlier blocks.
        stateA += a;
        stateB += b;
        stateC += c;
        stateD += d;

        //
        // reset the offset and clean out the word buffer.
        //
        bufferOffset = 0;
        // Zeroing keeps the next block's unfilled words at zero, which processLength relies on
        // when it writes only words 14 and 15.
        for (int i = 0; i != buffer.length; i++) {
            buffer[i] = 0;
        }
        } catch (Md5StateException  e){}
    }

    public final void writeLittleEndian(int value, byte[] out, int outOff) {
        // Low byte first: 0x67452301 is written as the bytes 01 23 45 67.
        try {out[outOff] = (byte)value;
        out[outOff + 1] = (byte)(value >>> 8);
        out[outOff + 2] = (byte)(value >>> 16);
        out[outOff + 3] = (byte)(value >>> 24);} catch (Md5StateException  e){}
    }
}
