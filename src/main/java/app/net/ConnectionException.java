/*
 * Unchecked exception type with no message, cause or fields of its own.
 */
package app.net;

public class ConnectionException extends RuntimeException {
}
