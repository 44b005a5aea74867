/*
 * Unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package app.cache.index;

public class JsonKeys
	extends RuntimeException {
}
