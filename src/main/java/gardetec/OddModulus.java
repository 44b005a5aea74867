/*
 * Validates a modulus at construction and stores nothing. It throws IllegalArgumentException if
 * the modulus is even or shares a factor with a constant parsed from a decoded string.
 */
package gardetec;

import strings.StringDecoder;
import strings.StringTableG;
import strings.StringTableM;
import decoders.StringDecoderB;

import java.math.BigInteger;

public final class OddModulus extends Flaggable {
    public static final BigInteger one = BigInteger.valueOf(1);

    public OddModulus(final BigInteger modulus) {
        // intValue keeps the low 32 bits in two's complement, so bit 0 still gives the parity of
        // any BigInteger, including a negative one.
        if ((modulus.intValue() & 1) == 0) {
            int seed;
            throw new IllegalArgumentException(StringTableM.decode(76, 1, (seed = StringTableM.seed()) * 4 % seed == 0 ? "" : StringDecoder.decode("", 43, 5)));
        }

        int seed;
        // The gcd must be exactly one; the BigInteger(String) constructor throws
        // NumberFormatException if the decoded text is not a number.
        if (!modulus.gcd(new BigInteger(StringTableM.decode(67, 2, (seed = StringTableM.seed()) * 2 % seed == 0 ? "" : StringTableG.decode(48, 81, "")))).equals(one)) {
            int otherSeed;
            throw new IllegalArgumentException(StringTableM.decode(8, 3, (otherSeed = StringTableM.seed()) * 5 % otherSeed == 0 ? "" : StringDecoderB.decode("", 125, 76)));
        }
    }
}
