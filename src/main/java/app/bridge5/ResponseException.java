/*
 * Unchecked exception type that adds no message, cause or state.
 */
package app.bridge5;

public class ResponseException extends RuntimeException {}
