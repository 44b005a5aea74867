/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package gardetec;

public class MathException extends RuntimeException {
}
