package gardetec;

/**
 * Wraps a CurveParameters key; two holders are equal when their keys are equal, and a null key
 * equals only another null key.
 */
public class PointHolder extends Flaggable {
    public CurveParameters key;

    public PointHolder(final CurveParameters key) {
        this.key = key;
    }

    public boolean equals(final Object obj) {
        try {
            if (!(obj instanceof PointHolder))
                return false;

            PointHolder cp = (PointHolder) obj;

            if (key == null)
                return cp.key == null;
            else
                return key.equals(((PointHolder) obj).key);
        } catch (MathException x) {
            return false;
        }
    }

    public int hashCode() {
        try {
            // The hash starts at 0 for an enabled holder and at 1 otherwise, then XORs in the
            // key's hash when a key is present.
            int temp = enabled ? 0 : 1;
            if (key != null)
                temp ^= key.hashCode();
            return temp;
        } catch (MathException x) {
            return 0;
        }
    }
}
