package m0.b.s1.t.crypto;

/**
 * A keyed byte transformation.
 */
public interface KeyedTransform {
	byte[] process(byte[] data, byte[] key, byte[] iv, boolean encrypt);
}
