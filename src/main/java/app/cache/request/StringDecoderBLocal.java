/*
 * Unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package app.cache.request;

public class StringDecoderBLocal
	extends RuntimeException {
}
