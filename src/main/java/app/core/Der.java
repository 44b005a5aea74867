/*
 * Converts ASN.1 values to DER bytes, either from a library value through its own encoder or from
 * an app value through an EncodingStream over memory. toAsn1 joins the two, re-reading an app
 * value's bytes as a library primitive.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1Primitive;

/**
 * Moves values between the app's ASN.1 types and the served Spongy Castle's, through their DER encoding.
 */
public final class Der {
    public static byte[] encode(ASN1Encodable value) {
        try {
            return value.toASN1Primitive().getEncoded("DER");
        } catch (IOException e) {
            throw new EncodeException();
        }
    }

    public static byte[] encode(Encodable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new EncodingStream(bytes).writeObject(value);
        return bytes.toByteArray();
    }

    public static ASN1Primitive toAsn1(Encodable value) {
        try {
            // A null value gives null rather than an encoding, so optional fields pass through
            // unchanged.
            return value == null ? null : ASN1Primitive.fromByteArray(encode(value));
        } catch (IOException e) {
            throw new EncodeException();
        }
    }
}
