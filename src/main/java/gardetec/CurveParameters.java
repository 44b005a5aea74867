/*
 * Holds an order, a modulus and a cofactor that the constructor leaves null, with optional
 * bit-length checks at construction. equals and hashCode both use all three values, and a null
 * cofactor matches only another null cofactor. clampBitLength is a standalone static helper.
 */
package gardetec;

import decoders.NumberDecoder;
import decoders.StringDecoderA;
import strings.StringTableA;
import strings.StringTableM;

import java.math.BigInteger;

public final class CurveParameters implements StringDecoderA {
    public BigInteger order;

    public BigInteger modulus;

    public BigInteger cofactor;

    /**
     * A bit length of zero skips the range checks.
     */
    public CurveParameters(final BigInteger modulus, final BigInteger order, final int minBitLength, final int bitLength) {
        // Both checks run only for a nonzero bitLength and dereference modulus, so a null modulus
        // gets past the constructor only when bitLength is 0.
        if (bitLength != 0) {
            // Example: a 255-bit modulus with bitLength 256 throws here, while bitLength 255
            // passes.
            if (bitLength > modulus.bitLength()) {
                int seed;
                throw new IllegalArgumentException(NumberDecoder.decode((seed = NumberDecoder.seed()) * 4 % seed != 0 ? StringTableM.decode(96, 23, "") : "", 5));
            }

            if (bitLength < minBitLength) {
                int seed;
                throw new IllegalArgumentException(NumberDecoder.decode((seed = NumberDecoder.seed()) * 5 % seed != 0 ? StringTableA.decode(46, 74, "") : "", 4));
            }
        }

        this.order = order;
        this.modulus = modulus;
        // The cofactor stays null here, so equality rests on modulus and order alone unless a
        // caller assigns the public field.
        this.cofactor = null;
    }

    /**
     * Zero selects the default of 160; larger values are capped at 160.
     */
    public static int clampBitLength(final int bitLength) {
        // Examples: 0 gives 160, 200 gives 160 and 128 gives 128; negative values pass through
        // unchanged, so -5 gives -5.
        if (bitLength == 0) {
            return 160;
        } else {
            if (bitLength >= 160) {
                return 160;
            } else {
                return bitLength;
            }
        }
    }

    public final boolean equals(final Object obj) {
        try {
            if (!(obj instanceof CurveParameters)) {
                return false;
            }

            CurveParameters cp = (CurveParameters) obj;

            // Cofactors are compared null-safely: two nulls match, and a null against a non-null
            // does not.
            if (cofactor != null) {
                if (!cofactor.equals(cp.cofactor)) {
                    return false;
                }
            } else {
                if (cp.cofactor != null) {
                    return false;
                }
            }

            // Calls equals on the argument's fields, so the argument's modulus and order must be
            // non-null.
            return cp.modulus.equals(modulus) && cp.order.equals(order);
        } catch (ActionException x) {
            return false;
        }
    }

    public final int hashCode() {
        try {
            // XORs the three hashes, with a null cofactor contributing 0, so instances that are
            // equal share a hash.
            return modulus.hashCode() ^ order.hashCode() ^ (cofactor != null ? cofactor.hashCode() : 0);
        } catch (ActionException x) {
            return 0;
        }
    }
}
