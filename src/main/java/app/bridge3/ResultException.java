/*
 * Unchecked exception whose only behaviour is what RuntimeException already provides.
 */
package app.bridge3;

public class ResultException extends RuntimeException {
}
