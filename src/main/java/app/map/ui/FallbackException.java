/*
 * Unchecked exception with no members of its own, so callers need not declare it.
 */
package app.map.ui;

public class FallbackException extends RuntimeException {
}
