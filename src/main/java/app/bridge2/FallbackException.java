/*
 * An unchecked exception declaring nothing of its own, so it has no message.
 */
package app.bridge2;

public class FallbackException extends RuntimeException {
}
