package app.core;

/**
 * Arithmetic on arrays of 32-bit words of any length, as LimbArithmetic uses it: the served Spongy Castle Nat.
 */
public abstract class WordArithmetic extends org.spongycastle.math.raw.Nat {
}
