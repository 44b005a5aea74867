/*
 * Flaggable wrapper around one Signature2; holders are equal when their signatures are equal, and
 * a null signature equals only another null.
 */
package gardetec;

public class SignatureHolder extends Flaggable {
    public Signature2 signature;

    public SignatureHolder(final Signature2 signature) {
        this.signature = signature;
    }

    public boolean equals(final Object obj) {
        try {
            if (!(obj instanceof SignatureHolder))
                return false;

            SignatureHolder cp = (SignatureHolder) obj;

            if (signature == null)
                return cp.signature == null;
            else
                return signature.equals(((SignatureHolder) obj).signature);
        } catch (JsonKeys x) {
            return false;
        }
    }

    public int hashCode() {
        try {
            // Returns the signature's hash, or 0 when there is none, which matches equals; the
            // enabled flag plays no part.
            return signature != null ? signature.hashCode() : 0;
        } catch (JsonKeys x) {
            return 0;
        }
    }
}
