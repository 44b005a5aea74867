/*
 * Unchecked exception that TextHandler catches and ignores around its listener calls.
 */
package app.bridge3;

public class ContextException extends RuntimeException {
}
