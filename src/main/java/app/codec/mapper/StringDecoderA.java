/*
 * Declares an unchecked exception type with no members of its own.
 */
package app.codec.mapper;

public class StringDecoderA
	extends RuntimeException {
}
