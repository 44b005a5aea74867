/*
 * Unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package app.cache.messages;

public class EncodingException
	extends RuntimeException {
}
