/*
 * Unchecked exception without message, distinct from java.lang.IllegalStateException.
 */
package app.core2;

public class StateException extends RuntimeException {
}
