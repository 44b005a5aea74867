package m0.b.s1.t.crypto;

/**
 * A message digest function.
 */
public interface Digest {
	void update(byte[] input, int offset, int length);
	void doFinal(byte[] output, int offset);
	int getDigestSize();
}
