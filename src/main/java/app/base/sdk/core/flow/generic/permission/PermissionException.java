/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package app.base.sdk.core.flow.generic.permission;

public class PermissionException extends RuntimeException {
}
