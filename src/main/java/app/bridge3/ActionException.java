/*
 * Unchecked exception type adding nothing beyond what RuntimeException provides.
 */
package app.bridge3;

public class ActionException extends RuntimeException {
}
