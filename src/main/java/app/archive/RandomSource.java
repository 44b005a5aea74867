package app.archive;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

/**
 * Source of random bytes.
 */
public class RandomSource {
    /**
     * Static instance of class.
     */
    public static RandomSource instance;
    /**
     * Secure random source.
     */
    public SecureRandom random = new SecureRandom();

    /**
     * Get shared instance of {@linkplain RandomSource}.
     *
     * @return instance of random source (null if not available)
     */
    public static RandomSource getInstance() {
        try {
            if (instance == null) {
                instance = new RandomSource();
            }
            return instance;
        } catch (RandomFailure e) {
            return null;
        }
    }

    /**
     * Create a new RandomSource.
     *
     * @return a new instance or null on failure
     */
    public static RandomSource create() {
        try {
            return new RandomSource();
        } catch (RandomFailure e) {
            return null;
        }
    }

    /**
     * Return list of random bytes.
     *
     * @param numBytes number of bytes to return
     * @return array of random bytes (null if none available)
     */
    public byte[] randomBytes(int numBytes) {
        try {
            byte[] b = new byte[numBytes];
            random.nextBytes(b);
            return b;
        } catch (RandomFailure e) {
            return null;
        }
    }

    public byte[] nextBytes(int numBytes) {
        return randomBytes(numBytes);
    }

    /**
     * Generate next random integer.
     *
     * @return next random integer (0 if n/a)
     */
    public int nextInt() {
        try {
            byte[] buff = new byte[32 / Byte.SIZE];
            random.nextBytes(buff);
            return ByteBuffer.wrap(buff).getInt();
        } catch (RandomFailure e) {
            return 0;
        }
    }

    /**
     * Generate next random integer zero to limit.
     *
     * @param limit maximum value of random number
     * @return next random integer between zero and limit
     */
    public int nextIntBelow(int limit) {
        try {
            return Math.abs(nextInt()) % limit;
        } catch (RandomFailure e) {
            return 0;
        }
    }

    /**
     * Generate next random long.
     *
     * @return next random long
     */
    public long nextLong() {
        try {
            byte[] buff = new byte[64 / Byte.SIZE];
            random.nextBytes(buff);
            return ByteBuffer.wrap(buff).getLong();
        } catch (RandomFailure e) {
            return 0;
        }

    }
}
