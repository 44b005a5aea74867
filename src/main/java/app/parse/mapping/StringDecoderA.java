/*
 * Unchecked exception; throwing it needs no throws clause on any method.
 */
package app.parse.mapping;

public class StringDecoderA
	extends RuntimeException {
}
