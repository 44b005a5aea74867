package app.core;

import org.spongycastle.asn1.DERUTF8String;

/**
 * A text attribute value, encoded as an ASN.1 UTF8String.
 */
public class StringValue extends StoredPrimitive {
    public final String value;

    public StringValue(String value) {
        super(Der.encode(new DERUTF8String(value)));
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
