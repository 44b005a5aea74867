/*
 * Unchecked exception type adding nothing beyond what RuntimeException already provides.
 */
package app.errors4;

public class LayoutException extends RuntimeException {
}
