package m0.b.s1.t.crypto;

/**
 * A transform that combines two byte arrays.
 */
public interface PairTransform {
	byte[] combine(byte[] a, byte[] b);
}
