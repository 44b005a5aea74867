/*
 * Declares an unchecked exception type with no members of its own.
 */
package app.data.repository;

public class StringDecoderBLocal
	extends RuntimeException {
}
