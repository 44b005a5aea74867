package params;

import curves.Curve;
import org.spongycastle.asn1.x9.X9ECPoint;

/**
 * Stand-in for params.CurvePoint, a shrunk copy of Bouncy Castle's X9ECPoint that the app was built with: Spongy
 * Castle's X9ECPoint (served), a point of the curve given by its encoding.
 */
public class CurvePoint extends X9ECPoint {
    public CurvePoint(Curve curve, byte[] encoding) {
        super(curve.curve, encoding);
    }
}
