package m0.b.s1.t.crypto;

/**
 * Derives bytes from a byte array and a string.
 */
public interface KeyDerivation {
	byte[] derive(byte[] salt, String password);
}
