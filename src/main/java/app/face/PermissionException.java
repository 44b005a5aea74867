/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package app.face;

public class PermissionException extends RuntimeException {
}
