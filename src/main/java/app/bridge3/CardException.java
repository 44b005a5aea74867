/*
 * Unchecked exception that StatusHandler catches and ignores when setting or notifying its
 * listener.
 */
package app.bridge3;

public class CardException extends RuntimeException {
}
