/*
 * Decoding contract: one byte array in, one T out; CodecRegistry returns these.
 */
package content.errors;

public interface Decoder<T> {

	T decode(
		byte[] value);

}
