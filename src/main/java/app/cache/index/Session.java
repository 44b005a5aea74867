/*
 * Unchecked exception that CodecRegistry's factories catch to return null.
 */
package app.cache.index;

public class Session
	extends RuntimeException {
}
