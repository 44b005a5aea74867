package com.core.crypto;

/**
 * The starting state of DecryptingInputStream's key stream: four words below 2^31 - 1, drawn from two
 * numbers by the same multiply-and-reduce step that the stream uses to move on.
 */
public final class StreamSeeds {

    public static long[] generate(int seed, int salt) {
        long[] state = new long[4];
        long value = Math.floorMod((seed & 0xFFFFFFFFL) ^ ((long) salt << 16), 2147483647L);
        for (int i = 0; i < state.length; i++) {
            value = (value * 2147483085L + (salt & 0xFFFFFFFFL) + i) % 2147483647L;
            state[i] = value;
        }
        return state;
    }
}
