/*
 * Unchecked exception with no members; ThreadSnapshot's methods catch it and return a default
 * value.
 */
package app.crash.report.model;

public class ThreadException extends RuntimeException {
}
