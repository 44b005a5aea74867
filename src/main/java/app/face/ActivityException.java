/*
 * Unchecked exception type that adds no fields, constructors or methods to RuntimeException.
 */
package app.face;

public class ActivityException extends RuntimeException {
}
