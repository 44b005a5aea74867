/*
 * Unchecked marker exception that carries no message, cause or fields.
 */
package app.update;

public class LockException extends RuntimeException {
}
