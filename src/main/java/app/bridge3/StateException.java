/*
 * RuntimeException subclass with nothing added; its message and cause stay null.
 */
package app.bridge3;

public class StateException extends RuntimeException {
}
