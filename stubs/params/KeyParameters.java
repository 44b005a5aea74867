package params;

import java.math.BigInteger;

import curves.Curve;
import org.spongycastle.asn1.x9.X9ECParameters;

/**
 * Stand-in for params.KeyParameters, a shrunk copy of Bouncy Castle's X9ECParameters that the app was built with:
 * Spongy Castle's X9ECParameters (served) of the curve, base point, order, cofactor and seed.
 */
public class KeyParameters extends X9ECParameters {
    public KeyParameters(Curve curve, CurvePoint point, BigInteger order, BigInteger cofactor, byte[] seed) {
        super(curve.curve, point, order, cofactor, seed);
    }
}
