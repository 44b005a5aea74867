/*
 * Unchecked exception type that adds no fields or behavior to RuntimeException.
 */
package synoVex;

public class EcParseException extends RuntimeException {
}
