/*
 * Unchecked exception with no members of its own, so callers need not declare it.
 */
package app.permission;

public class PermissionException extends RuntimeException {

}
