/*
 * Pair of BigIntegers r and s plus an int version, which the constructor sets to 0; equality
 * requires all three to match.
 */
package gardetec;

import decoders.StringDecoderA;

import java.math.BigInteger;

public final class Signature2 implements StringDecoderA {
    public BigInteger r, s;

    public int version;

    public Signature2(final BigInteger r, final BigInteger s) {
        this.r = r;
        this.s = s;
        version = 0;
    }

    public final boolean equals(final Object obj) {
        try {
            if (!(obj instanceof Signature2)) {
                return false;
            }

            Signature2 sig = (Signature2) obj;

            return sig.r.equals(r) && sig.s.equals(s) && sig.version == version;
        } catch (EventFactory x) {
            return false;
        }
    }

    public final int hashCode() {
        try {
            // The version is added rather than XORed; with version 0 the hash is just hash(r) ^
            // hash(s).
            return (r.hashCode() ^ s.hashCode()) + version;
        } catch (EventFactory x) {
            return 0;
        }
    }
}
