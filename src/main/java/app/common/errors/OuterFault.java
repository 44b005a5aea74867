/*
 * Unchecked exception adding no fields, constructors or methods to RuntimeException.
 */
package app.common.errors;

public class OuterFault
	extends RuntimeException {
}
