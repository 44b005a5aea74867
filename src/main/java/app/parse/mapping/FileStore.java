/*
 * Unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package app.parse.mapping;

public class FileStore
	extends RuntimeException {
}
