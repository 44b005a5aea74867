/*
 * Holds an element of GF(2^521 − 1) as 17 little-endian 32-bit words, which gives 544 bits of room
 * for 521. Each operation allocates a fresh 17-word result, so the operands are never written.
 * Additions, subtractions and products go through PrimeField; inverses go through Mod with PRIME.
 */
package app.core;

import java.math.BigInteger;

import org.spongycastle.math.raw.Mod;
import org.spongycastle.math.raw.Nat;

/**
 * An element of the field modulo 2^521 - 1 held in 17 words (JacobianPoint's coordinates), worked through
 * PrimeField.
 */
public class FieldElement extends ECFieldElement {
    /**
     * Nat.fromBigInteger(521, …) yields (521 + 31) / 32 = 17 words. Only invert and divide read
     * this, as the modulus for Mod.invert.
     */
    public static final int[] PRIME = Nat.fromBigInteger(521, BigInteger.ONE.shiftLeft(521).subtract(BigInteger.ONE));

    public final int[] words;

    /**
     * The array is kept, not copied, so a caller that later changes it changes this element.
     */
    public FieldElement(int[] words) {
        this.words = words;
    }

    @Override
    public boolean isZero() {
        return Nat.isZero(17, words);
    }

    @Override
    public boolean isOne() {
        return Nat.isOne(17, words);
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat.toBigInteger(17, words);
    }

    @Override
    public int getFieldSize() {
        return 521;
    }

    @Override
    public ECFieldElement add(ECFieldElement b) {
        int[] z = Nat.create(17);
        // The cast means both operands must be FieldElements; any other ECFieldElement throws
        // ClassCastException.
        PrimeField.add(words, ((FieldElement) b).words, z);
        return new FieldElement(z);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b) {
        int[] z = Nat.create(17);
        PrimeField.subtract(words, ((FieldElement) b).words, z);
        return new FieldElement(z);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b) {
        int[] z = Nat.create(17);
        PrimeField.multiply(words, ((FieldElement) b).words, z);
        return new FieldElement(z);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b) {
        int[] z = Nat.create(17);
        // x / b is worked as b⁻¹ · x: the inverse of b goes into z, then z is multiplied by this
        // element.
        Mod.invert(PRIME, ((FieldElement) b).words, z);
        PrimeField.multiply(z, words, z);
        return new FieldElement(z);
    }

    @Override
    public ECFieldElement negate() {
        int[] z = Nat.create(17);
        PrimeField.negate(words, z);
        return new FieldElement(z);
    }

    @Override
    public ECFieldElement invert() {
        int[] z = Nat.create(17);
        Mod.invert(PRIME, words, z);
        return new FieldElement(z);
    }

    @Override
    public ECFieldElement square() {
        int[] z = Nat.create(17);
        PrimeField.square(words, z);
        return new FieldElement(z);
    }

    @Override
    public ECFieldElement squareSimple() {
        int[] z = Nat.create(17);
        // Squares through the general product rather than PrimeField.square, giving the same value
        // by a different routine.
        PrimeField.multiply(words, words, z);
        return new FieldElement(z);
    }

    // p = 3 mod 4, so a root is x^((p+1)/4) = x^(2^519); it is one only if its square gives x back.
    @Override
    public ECFieldElement sqrt() {
        // Zero and one are their own square roots, so they skip the 519 squarings.
        if (isZero() || isOne()) {
            return this;
        }
        int[] root = Nat.create(17);
        int[] check = Nat.create(17);
        PrimeField.squareN(words, 519, root);
        PrimeField.square(root, check);
        // When the check differs, x has no square root in the field and the result is null.
        return Nat.eq(17, words, check) ? new FieldElement(root) : null;
    }

    @Override
    public boolean equals(Object other) {
        // Compares by value over all 17 words, matching hashCode, which hashes the same 17 words.
        return other instanceof FieldElement && Nat.eq(17, words, ((FieldElement) other).words);
    }

    @Override
    public int hashCode() {
        return ArrayHash.hash(words, 0, 17);
    }
}
