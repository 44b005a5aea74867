/*
 * Unchecked exception that ServiceFactory catches to return null instead.
 */
package app.cache.index;

public class StringDecoderA
	extends RuntimeException {
}
