/*
 * Unchecked exception in this package, distinct from java.util.concurrent.TimeoutException despite
 * sharing its simple name.
 */
package app.bridge3;

public class TimeoutException extends RuntimeException {
}
