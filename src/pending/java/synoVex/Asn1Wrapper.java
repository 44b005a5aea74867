package synoVex;

import u.c3;
import u.v1;
import u.w_2;

/**
 * Holds a primitive and hands it back unchanged.
 */
public final class Asn1Wrapper
        extends v1
        implements w_2 {
    public c3 encodable;

    public Asn1Wrapper(c3 obj) {
        encodable = obj;
    }

    @Override
    public final c3 c() {
        return encodable;
    }
}
