/*
 * Unchecked exception without fields; BorderSpec's checks catch it and return false.
 */
package app.border;

public class BorderMathException extends RuntimeException {
}
