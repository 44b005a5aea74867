/*
 * SignatureHolder that adds a BigInteger r, which equals compares before the inherited signature.
 */
package gardetec;

import java.math.BigInteger;

public final class WrappedSignature extends SignatureHolder {
    public BigInteger r;

    public WrappedSignature(final BigInteger r, final Signature2 key) {
        super(key);
        this.r = r;
    }

    public final boolean equals(final Object obj) {
        try {
            if (!(obj instanceof WrappedSignature)) {
                return false;
            }

            if (!((WrappedSignature) obj).r.equals(r)) {
                return false;
            }

            return super.equals(obj);
        } catch (SignatureException x) {
            return false;
        }
    }

    public final int hashCode() {
        try {
            // Hashing r alone still meets the contract, because equal instances share r and so
            // share this hash.
            return r.hashCode();
        } catch (SignatureException x) {
            return 0;
        }
    }
}
