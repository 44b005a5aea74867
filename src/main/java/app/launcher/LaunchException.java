/*
 * Unchecked exception type with no members beyond those of RuntimeException.
 */
package app.launcher;

public class LaunchException extends RuntimeException {
}
