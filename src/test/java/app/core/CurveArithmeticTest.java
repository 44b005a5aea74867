/*
 * Compares the project's Jacobian point arithmetic over the P-521 field with Spongy Castle's
 * secp521r1 results. It then checks PrimeFieldElement operations and 512-bit limb multiplication
 * against BigInteger. Points are turned back into affine coordinates by affine before they are
 * compared.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigInteger;

import org.junit.Test;
import org.spongycastle.asn1.sec.SECNamedCurves;
import org.spongycastle.asn1.x9.X9ECParameters;

public class CurveArithmeticTest {
    private static final X9ECParameters P521 = SECNamedCurves.getByName("secp521r1");
    private static final BigInteger P = P521.getCurve().getField().getCharacteristic();

    /**
     * Infinity is a JacobianPoint with null coordinates. Field elements are built on PrimeField.
     */
    private static final ECCurve CURVE = new ECCurve() {
        @Override
        public ECPoint getInfinity() {
            return new JacobianPoint(this, null, null);
        }

        @Override
        public ECFieldElement fromBigInteger(BigInteger x) {
            return new FieldElement(PrimeField.fromBigInteger(x));
        }
    };

    /**
     * Maps Jacobian (X, Y, Z) to affine x = X/Z² and y = Y/Z³ mod P, using modular inverses of Z²
     * and Z³.
     */
    private static BigInteger[] affine(ECPoint p) {
        BigInteger z = p.getZ(0).toBigInteger();
        BigInteger z2 = z.multiply(z).mod(P);
        return new BigInteger[] {
            p.getX().toBigInteger().multiply(z2.modInverse(P)).mod(P),
            p.getY().toBigInteger().multiply(z2.multiply(z).modInverse(P)).mod(P)
        };
    }

    @Test
    public void jacobianPointsAddAndDoubleOnP521() {
        org.spongycastle.math.ec.ECPoint g = P521.getG().normalize();
        ECPoint mine = new JacobianPoint(CURVE,
                CURVE.fromBigInteger(g.getAffineXCoord().toBigInteger()),
                CURVE.fromBigInteger(g.getAffineYCoord().toBigInteger()));
        org.spongycastle.math.ec.ECPoint g3 = g.multiply(BigInteger.valueOf(3)).normalize();

        BigInteger[] twice = affine(mine.twice());
        // Doubling then adding once gives 3G, which is checked against the library's 3·G in both
        // coordinates.
        BigInteger[] three = affine(mine.twice().add(mine));
        assertEquals(g.twice().normalize().getAffineXCoord().toBigInteger(), twice[0]);
        assertEquals(g3.getAffineXCoord().toBigInteger(), three[0]);
        assertEquals(g3.getAffineYCoord().toBigInteger(), three[1]);
        assertEquals(three[0], affine(mine.multiply(mine))[0]);
        // A point added to its own negation must give the point at infinity.
        assertEquals(true, mine.add(mine.negate()).isInfinity());
    }

    @Test
    public void primeFieldElementsFollowTheirModulus() {
        BigInteger q = PrimeFieldElement.q;
        // a lies just below q, so a·b and a+b both wrap past q and exercise reduction.
        BigInteger a = q.subtract(BigInteger.valueOf(12345));
        BigInteger b = BigInteger.valueOf(987654321);
        PrimeFieldElement fa = new PrimeFieldElement(a);
        PrimeFieldElement fb = new PrimeFieldElement(b);
        assertEquals(a.multiply(b).mod(q), fa.multiply(fb).toBigInteger());
        assertEquals(a.add(b).mod(q), fa.add(fb).toBigInteger());
        // Division is checked as multiplication by the modular inverse of b.
        assertEquals(a.multiply(b.modInverse(q)).mod(q), fa.divide(fb).toBigInteger());
        ECFieldElement square = fb.square();
        ECFieldElement root = square.sqrt();
        assertEquals(square, root.square());
        // q−1 is −1 mod q. Its root is expected to exist and to square back to the same element.
        assertEquals(new PrimeFieldElement(q.subtract(BigInteger.ONE)), new PrimeFieldElement(q.subtract(BigInteger.ONE)).sqrt().square());
        // 2 is expected to have no square root mod q, and sqrt signals that by returning null.
        assertNull(new PrimeFieldElement(BigInteger.valueOf(2)).sqrt());
    }

    @Test
    public void limbArithmeticMultipliesAndSquares512BitValues() {
        // a is 2^511 − 977, which fits in 512 bits, and b is 2^300 + 12345.
        BigInteger a = BigInteger.ONE.shiftLeft(511).subtract(BigInteger.valueOf(977));
        BigInteger b = BigInteger.ONE.shiftLeft(300).add(BigInteger.valueOf(12345));
        // Thirty-two ints hold 1024 bits, enough for the full product of two 512-bit (16-int)
        // values.
        int[] zz = new int[32];
        LimbArithmetic.multiply(Nat.fromBigInteger(512, a), Nat.fromBigInteger(512, b), zz);
        assertEquals(a.multiply(b), Nat.toBigInteger(32, zz));
        LimbArithmetic.square(Nat.fromBigInteger(512, a), zz);
        assertEquals(a.multiply(a), Nat.toBigInteger(32, zz));
    }
}
