/*
 * Unchecked exception with no message or fields, declared in the session package.
 */
package app.session;

public class StateException extends RuntimeException {}
