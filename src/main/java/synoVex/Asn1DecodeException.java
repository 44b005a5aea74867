/*
 * Unchecked exception type that adds no fields or behavior to RuntimeException.
 */
package synoVex;

public class Asn1DecodeException extends RuntimeException {
}
