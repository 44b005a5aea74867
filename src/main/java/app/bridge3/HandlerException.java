/*
 * Unchecked exception that CallbackHandler catches and ignores around its listener calls.
 */
package app.bridge3;

public class HandlerException extends RuntimeException {
}
