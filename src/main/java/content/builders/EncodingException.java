/*
 * Declares an unchecked exception type with no members of its own.
 */
package content.builders;

public class EncodingException
	extends RuntimeException {
}
