/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package app.core;

public class TimeoutException2 extends RuntimeException {
}
