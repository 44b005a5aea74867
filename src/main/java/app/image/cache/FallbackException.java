/*
 * Unchecked exception that declares no members beyond those of RuntimeException.
 */
package app.image.cache;

public class FallbackException extends RuntimeException {
}
