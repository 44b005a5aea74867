/*
 * Unchecked marker exception with no state of its own.
 */
package app.update;

public class ReportException extends RuntimeException {
}
