/*
 * DER-encodes a long once at construction, for StoredPrimitive to hold, and keeps its numeric
 * value as a BigInteger.
 */
package app.core;

import java.math.BigInteger;

import org.spongycastle.asn1.ASN1Integer;

/**
 * An ASN.1 INTEGER.
 */
public class IntegerValue extends StoredPrimitive {
    public final BigInteger value;

    public IntegerValue(long value) {
        super(Der.encode(new ASN1Integer(value)));
        this.value = BigInteger.valueOf(value);
    }
}
