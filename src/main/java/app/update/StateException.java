/*
 * Unchecked marker exception with no message, cause or fields.
 */
package app.update;

public class StateException extends RuntimeException {
}
