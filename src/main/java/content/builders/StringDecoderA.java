/*
 * Unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package content.builders;

public class StringDecoderA
	extends RuntimeException {
}
