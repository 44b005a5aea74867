package com.core.crypto;

public final class CipherTables {
    public static byte[] SBOX;
    public static final byte[] INV_SBOX;
    public static final int[] TE0;
    public static final int[] TE1;
    public static final int[] TE2;
    public static final int[] TE3;
    public static int[] RCON;

    static {
        SBOX = new byte[256];
        INV_SBOX = new byte[256];
        TE0 = new int[256];
        TE1 = new int[256];
        TE2 = new int[256];
        TE3 = new int[256];
        RCON = new int[10];
        // Walks the field elements with a generator and its inverse to fill the S-box
        byte b = 1;
        byte b3 = 1;
        do {
            b = (byte) (b << 1 ^ b ^ (((b & 128) != 0) ? 27 : 0));
            b3 = (byte) (b3 ^ b3 << 1);
            b3 = (byte) (b3 ^ b3 << 2);
            b3 = (byte) (b3 ^ b3 << 4);
            b3 = (byte) (b3 ^ (((b3 & 128) != 0) ? 9 : 0));
            int b4 = b3 & 0xFF;
            SBOX[0xFF & b] = (byte) (b3 ^ 0x63 ^ (b4 << 1 | b4 >> 7) ^ (b4 << 2 | b4 >> 6) ^ (b4 << 3 | b4 >> 5) ^ ((b4 >> 4) | (b4 << 4)));
        } while (b != 1);
        SBOX[0] = 99;
        for (int i = 0; i < 256; ++i) {
            int index = SBOX[i] & 0xFF;
            CipherTables.INV_SBOX[index] = (byte) i;
            int n = (i << 1 ^ (((i & 128) != 0) ? 283 : 0));
            int n2 = (n << 1 ^ (((n & 128) != 0) ? 283 : 0));
            int n3 = (n2 << 1 ^ (((n2 & 128) != 0) ? 283 : 0));
            final int n4 = (n3 ^ i);
            final int n5 = (n4 ^ n2);
            final int n6 = (n ^ n2 ^ n3);
            final int n7 = n4 ^ n;
            final int n8 = n6 << 24 | n4 << 16 | n5 << 8 | n7;
            CipherTables.TE0[index] = n8;
            CipherTables.TE1[index] = (n8 >>> 8 | n8 << 24);
            CipherTables.TE2[index] = (n8 >>> 16 | n8 << 16);
            CipherTables.TE3[index] = (n8 << 8 | n8 >>> 24);
        }
        CipherTables.RCON[0] = 16777216;
        int n = 1;
        for (int j = 1; j < 10; ++j) {
            n <<= 1;
            n ^= (((n & 0x100) != 0) ? 0x11b : 0);
            CipherTables.RCON[j] = n << 24;
        }
    }

    public static byte[][] emptyByteRows(final int n) {
        final byte[][] array = new byte[4][];
        for (int i = 0; i < 4; ++i) {
            final int n2 = n >>> i * 8;
            array[i] = new byte[0];
        }
        return array;
    }

    // Expands a 16-byte key into n + 1 round keys
    public static int[] expandKey(final byte[] array, final int n) {
        if (array.length != 16) {
            throw new IllegalArgumentException();
        }
        final int[] array2 = new int[4 * (n + 1)];
        for (int i = 0, j = 0; i < 4; ++i) {
            array2[i] = (array[j++] << 24 | (0xFF & array[j++]) << 16 | (0xFF & array[j++]) << 8 | (0xFF & array[j++]));
        }
        int n2 = 0;
        int n3 = 0;
        for (int k = 4; k < 4 * (n + 1); ++k) {
            int n4 = array2[k - 1];
            if (n3 == 0) {
                n4 = ((CipherTables.SBOX[0xFF & n4 >>> 16] << 24 | (CipherTables.SBOX[0xFF & n4 >>> 8] & 0xFF) << 16 | (CipherTables.SBOX[0xFF & n4] & 0xFF) << 8 | CipherTables.SBOX[n4 >>> 24] & 0xFF) ^ CipherTables.RCON[n2++]);
                n3 = 4;
            }
            array2[k] = (n4 ^ array2[k - 4]);
            --n3;
        }
        return transform(array, array2, n);
    }

    // Reverses the round key order and runs the inner round keys through the inverse column mix
    public static int[] transform(final byte[] array, final int[] array2, final int n) {
        if (array.length != 16) {
            throw new IllegalArgumentException();
        }
        final int[] array3 = new int[4 * (n + 1)];
        int n2 = n * 4;
        array3[0] = array2[n2];
        array3[1] = array2[n2 + 1];
        array3[2] = array2[n2 + 2];
        array3[3] = array2[n2 + 3];
        int k = n2 - 4;
        int n4 = 4;
        for (int j = 1; j < n; ++j) {
            int a = array2[k++];
            array3[n4++] = (CipherTables.TE0[CipherTables.SBOX[a >>> 24] & 0xFF] ^ CipherTables.TE1[CipherTables.SBOX[(a >>> 16) & 0xFF] & 0xFF] ^ CipherTables.TE2[CipherTables.SBOX[(a >>> 8) & 0xFF] & 0xFF] ^ CipherTables.TE3[CipherTables.SBOX[a & 0xFF] & 0xFF]);
            a = array2[k++];
            array3[n4++] = (CipherTables.TE0[CipherTables.SBOX[a >>> 24] & 0xFF] ^ CipherTables.TE1[CipherTables.SBOX[(a >>> 16) & 0xFF] & 0xFF] ^ CipherTables.TE2[CipherTables.SBOX[(a >>> 8) & 0xFF] & 0xFF] ^ CipherTables.TE3[CipherTables.SBOX[a & 0xFF] & 0xFF]);
            a = array2[k++];
            array3[n4++] = (CipherTables.TE0[CipherTables.SBOX[a >>> 24] & 0xFF] ^ CipherTables.TE1[CipherTables.SBOX[(a >>> 16) & 0xFF] & 0xFF] ^ CipherTables.TE2[CipherTables.SBOX[(a >>> 8) & 0xFF] & 0xFF] ^ CipherTables.TE3[CipherTables.SBOX[a & 0xFF] & 0xFF]);
            a = array2[k++];
            array3[n4++] = (CipherTables.TE0[CipherTables.SBOX[a >>> 24] & 0xFF] ^ CipherTables.TE1[CipherTables.SBOX[(a >>> 16) & 0xFF] & 0xFF] ^ CipherTables.TE2[CipherTables.SBOX[(a >>> 8) & 0xFF] & 0xFF] ^ CipherTables.TE3[CipherTables.SBOX[a & 0xFF] & 0xFF]);
            k -= 8;
        }
        array3[n4] = array2[k];
        array3[n4 + 1] = array2[k + 1];
        array3[n4 + 2] = array2[k + 2];
        array3[n4 + 3] = array2[k + 3];
        return array3;
    }
}
