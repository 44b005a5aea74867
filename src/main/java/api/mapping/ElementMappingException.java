/*
 * Unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package api.mapping;

public class ElementMappingException
	extends RuntimeException {
}
