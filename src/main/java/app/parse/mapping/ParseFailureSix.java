/*
 * Unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package app.parse.mapping;

public class ParseFailureSix
	extends RuntimeException {
}
