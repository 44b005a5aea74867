/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package app.face;

public class ViewModelException extends RuntimeException {
}
