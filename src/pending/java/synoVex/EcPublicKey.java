package synoVex;

import java.math.BigInteger;

import app.strings.StringHelper;
import decoding.StringDecoderE;
import unscrambling.StringDecoder;
import u.c3;
import u.h0_2;
import u.h2;
import u.i3;
import u.j1;
import u.j2;
import u.v1;
import u.v_2;
import u.x1;

/**
 * Curve parameters encoded as a sequence of two field elements followed by
 * an optional bit string.
 */

public final class EcPublicKey extends v1 implements EventFactory {
    public x1 keyType = null;
    public t.g_2 params = null;
    public byte[] publicKey;

    /**
     * Constructor: reads the curve from the field description and the encoded sequence.
     */
    public EcPublicKey(JsonKeys jsonKeys, i3 seq) {

        this.keyType = jsonKeys.getIdentifier();

        if (keyType.equals(EventFactory.PRIME_FIELD)) {
            BigInteger p = ((j1) jsonKeys.getParameters()).u();
            EcFieldElement x = new EcFieldElement(p, (h2) seq.p(0));
            EcFieldElement y = new EcFieldElement(p, (h2) seq.p(1));

            params = new t.g_2.e_2(p, x.getElement().r(), y.getElement().r());

        } else if (keyType.equals(EventFactory.BINARY_FIELD)) {

            i3 seq2 = i3.s(jsonKeys.getParameters());
            int m = ((j1) seq2.p(0)).u().intValue();
            int k1 = 0, k2 = 0, k3 = 0;

            x1 basis = (x1) seq2.p(1);
            if (basis.equals(EventFactory.TRINOMIAL_BASIS)) {
                k1 = j1.r(seq2.p(2)).u().intValue();
            } else if (basis.equals(EventFactory.PENTANOMIAL_BASIS)) {
                i3 seq3 = i3.s(seq2.p(2));

                k1 = j1.r(seq3.p(0)).u().intValue();
                k2 = j1.r(seq3.p(1)).u().intValue();
                k3 = j1.r(seq3.p(2)).u().intValue();
            } else {
                int seed;
                throw new IllegalArgumentException(StringDecoderE.decode(5,
                        (seed = StringDecoderE.nextSeed()) * 3 % seed != 0
                        ? StringDecoder.decode("", 71, 108) : ""));
            }

            EcFieldElement x = new EcFieldElement(m, k1, k2, k3, (h2) seq.p(0));
            EcFieldElement y = new EcFieldElement(m, k1, k2, k3, (h2) seq.p(1));

            params = new t.g_2.d_2(m, k1, k2, k3, x.getElement().r(), y.getElement().r());
        } else {
            int seed;
            throw new IllegalArgumentException(StringDecoderE.decode(1,
                    (seed = StringDecoderE.nextSeed()) * 3 % seed != 0
                    ? StringDecoder.decode("", 51, 19) : ""));
        }

        // The trailing bit string is optional
        if (seq.size() == 3) {
            publicKey = ((j2) seq.p(2)).p();
        }
    }

    /**
     * Constructor: creating from explicit key parameters.
     */
    public EcPublicKey(t.g_2 params, byte[] pubPoint) {
        this.params = params;
        this.publicKey = pubPoint;

        inferKeyType();
    }

    @Override
    public final c3 c() {

        try {
            h0_2 v = new h0_2();

            if (keyType.equals(EventFactory.PRIME_FIELD)) {
                EcFieldElement p = new EcFieldElement(params.b_3);
                v.a.addElement(p.c());

                EcFieldElement y = new EcFieldElement(params.c_3);
                v.a.addElement(y.c());
            } else if (keyType.equals(EventFactory.BINARY_FIELD)) {
                EcFieldElement p = new EcFieldElement(params.b_3);
                v.a.addElement(p.c());

                EcFieldElement y = new EcFieldElement(params.c_3);
                v.a.addElement(y.c());
            }

            if (publicKey != null) {
                j2 dbs = new j2(0, publicKey);
                v.a.addElement(dbs);
            }

            return new v_2(v);
        } catch (Asn1DecodeException ex) {
            return null;
        }
    }

    /**
     * @return The EC key params.
     */
    public final t.g_2 getParams() {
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
            if (t.c.b(params)) {
                keyType = EventFactory.PRIME_FIELD;
            } else if (t.c.a(params)) {
                keyType = EventFactory.BINARY_FIELD;
            } else {
                int seed;
                throw new IllegalArgumentException(StringHelper.transform(
                        (seed = StringHelper.randomOneToSeventyFive()) * 5 % seed == 0
                        ? "" : StringHelper.transform("", 99), 6));
            }
        } catch (Asn1DecodeException ex) {
        }
    }
}
