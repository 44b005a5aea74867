/*
 * Unchecked exception that PermissionHelper's methods catch and swallow.
 */
package app.bridge8;

public class PermissionException extends RuntimeException {
}
