/*
 * Lets a prebuilt ASN.1 primitive stand wherever a CHOICE-typed ASN1Object is accepted.
 */
package synoVex;

import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

/**
 * Holds a primitive and hands it back unchanged.
 */
public final class Asn1Wrapper
        extends ASN1Object
        implements ASN1Choice {
    public ASN1Primitive encodable;

    public Asn1Wrapper(ASN1Primitive obj) {
        encodable = obj;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Encoding returns the stored object itself, null included.
        return encodable;
    }
}
