/*
 * Unchecked exception, unrelated to java.util.concurrent.TimeoutException, which is checked.
 */
package app.core2;

public class TimeoutException extends RuntimeException {
}
