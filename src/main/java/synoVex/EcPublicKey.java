/*
 * Converts between an elliptic curve's a and b coefficients in ASN.1 form and a SpongyCastle
 * ECCurve. The first constructor takes the field type and modulus or basis from an X9FieldID and
 * the coefficients from the first two octet strings of a sequence; the second takes a ready curve
 * and point bytes and infers the field type. toASN1Primitive writes a, b and, when present, the
 * trailing bit string back as a DER sequence, so keyType and params must both be set before
 * encoding.
 */
package synoVex;

import java.math.BigInteger;

import app.strings.StringHelper;
import decoding.StringDecoderE;
import unscrambling.StringDecoder;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERBitString;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.x9.X9FieldElement;
import org.spongycastle.asn1.x9.X9FieldID;
import org.spongycastle.asn1.x9.X9ObjectIdentifiers;
import org.spongycastle.math.ec.ECAlgorithms;
import org.spongycastle.math.ec.ECCurve;

/**
 * Curve parameters encoded as a sequence of two field elements followed by
 * an optional bit string.
 */

public final class EcPublicKey extends ASN1Object implements X9ObjectIdentifiers {
    /**
     * Field type OID, either prime_field or characteristic_two_field; toASN1Primitive picks its
     * branch from it.
     */
    public ASN1ObjectIdentifier keyType = null;
    public ECCurve params = null;
    public byte[] publicKey;

    /**
     * Constructor: reads the curve from the field description and the encoded sequence.
     */
    public EcPublicKey(X9FieldID jsonKeys, ASN1Sequence seq) {

        this.keyType = jsonKeys.getIdentifier();

        if (keyType.equals(prime_field)) {
            // For a prime field the parameters are the modulus p, and the locals x and y hold the
            // a and b coefficients decoded modulo p.
            BigInteger p = ((ASN1Integer) jsonKeys.getParameters()).getValue();
            X9FieldElement x = new X9FieldElement(p, (ASN1OctetString) seq.getObjectAt(0));
            X9FieldElement y = new X9FieldElement(p, (ASN1OctetString) seq.getObjectAt(1));

            params = new ECCurve.Fp(p, x.getValue().toBigInteger(), y.getValue().toBigInteger());

        } else if (keyType.equals(characteristic_two_field)) {

            ASN1Sequence seq2 = ASN1Sequence.getInstance(jsonKeys.getParameters());
            // The parameters sequence holds the degree m, a basis OID and the basis data.
            int m = ((ASN1Integer) seq2.getObjectAt(0)).getValue().intValue();
            int k1 = 0, k2 = 0, k3 = 0;

            ASN1ObjectIdentifier basis = (ASN1ObjectIdentifier) seq2.getObjectAt(1);
            // A trinomial basis supplies only k1, leaving k2 and k3 at zero; a pentanomial basis
            // supplies all three from a nested sequence.
            if (basis.equals(tpBasis)) {
                k1 = ASN1Integer.getInstance(seq2.getObjectAt(2)).getValue().intValue();
            } else if (basis.equals(ppBasis)) {
                ASN1Sequence seq3 = ASN1Sequence.getInstance(seq2.getObjectAt(2));

                k1 = ASN1Integer.getInstance(seq3.getObjectAt(0)).getValue().intValue();
                k2 = ASN1Integer.getInstance(seq3.getObjectAt(1)).getValue().intValue();
                k3 = ASN1Integer.getInstance(seq3.getObjectAt(2)).getValue().intValue();
            } else {
                // Any other basis OID is rejected with IllegalArgumentException before a curve is
                // built.
                int seed;
                throw new IllegalArgumentException(StringDecoderE.decode(5,
                        (seed = StringDecoderE.nextSeed()) * 3 % seed != 0
                        ? StringDecoder.decode("", 71, 108) : ""));
            }

            X9FieldElement x = new X9FieldElement(m, k1, k2, k3, (ASN1OctetString) seq.getObjectAt(0));
            X9FieldElement y = new X9FieldElement(m, k1, k2, k3, (ASN1OctetString) seq.getObjectAt(1));

            params = new ECCurve.F2m(m, k1, k2, k3, x.getValue().toBigInteger(), y.getValue().toBigInteger());
        } else {
            // A field type other than prime or characteristic two also throws, so no object
            // results.
            int seed;
            throw new IllegalArgumentException(StringDecoderE.decode(1,
                    (seed = StringDecoderE.nextSeed()) * 3 % seed != 0
                    ? StringDecoder.decode("", 51, 19) : ""));
        }

        // The trailing bit string is optional
        if (seq.size() == 3) {
            // Any other size leaves publicKey null, so encoding emits only two elements; a third
            // element that is not a bit string raises ClassCastException.
            publicKey = ((DERBitString) seq.getObjectAt(2)).getBytes();
        }
    }

    /**
     * Constructor: creating from explicit key parameters.
     */
    public EcPublicKey(ECCurve params, byte[] pubPoint) {
        this.params = params;
        this.publicKey = pubPoint;

        // Throws IllegalArgumentException for a curve over neither field type.
        inferKeyType();
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {

        try {
            ASN1EncodableVector v = new ASN1EncodableVector();

            // Both branches write a, then b, as field elements; a keyType matching neither writes
            // no coefficients.
            if (keyType.equals(prime_field)) {
                X9FieldElement p = new X9FieldElement(params.getA());
                v.add(p);

                X9FieldElement y = new X9FieldElement(params.getB());
                v.add(y);
            } else if (keyType.equals(characteristic_two_field)) {
                X9FieldElement p = new X9FieldElement(params.getA());
                v.add(p);

                X9FieldElement y = new X9FieldElement(params.getB());
                v.add(y);
            }

            if (publicKey != null) {
                // The bytes go in with zero unused bits.
                DERBitString dbs = new DERBitString(publicKey);
                v.add(dbs);
            }

            // The sequence has two elements, or three when trailing bytes are present.
            return new DERSequence(v);
        } catch (Asn1DecodeException ex) {
            return null;
        }
    }

    /**
     * @return The EC key params.
     */
    public final ECCurve getParams() {
        return params;
    }

    /**
     * @return The optional trailing bit string bytes.
     */
    public final byte[] getPublicKey() {
        return publicKey;
    }

    /**
     * Infer the key type from the key params.
     */
    public final void inferKeyType() {
        try {
            // isFpCurve tests for a prime field and isF2mCurve for a binary field of
            // characteristic two.
            if (ECAlgorithms.isFpCurve(params)) {
                keyType = prime_field;
            } else if (ECAlgorithms.isF2mCurve(params)) {
                keyType = characteristic_two_field;
            } else {
                int seed;
                // The seed lies in 1 to 75, so seed * 5 % seed is zero and the first branch is
                // always taken; the exception is not an Asn1DecodeException, so it escapes this
                // method.
                throw new IllegalArgumentException(StringHelper.transform(
                        (seed = StringHelper.randomOneToSeventyFive()) * 5 % seed == 0
                        ? "" : StringHelper.transform("", 99), 6));
            }
        } catch (Asn1DecodeException ex) {
        }
    }
}
