/*
 * Unchecked exception with no state of its own; TokenListHandler catches and ignores it.
 */
package app.bridge3;

public class SendFailure extends RuntimeException {
}
