package app.core;

import org.spongycastle.asn1.DERNull;

/**
 * The ASN.1 NULL, the parameters of an algorithm that takes none.
 */
public class NullValue extends StoredPrimitive {
    public static final NullValue INSTANCE = new NullValue();

    public NullValue() {
        super(Der.encode(DERNull.INSTANCE));
    }
}
