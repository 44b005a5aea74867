/*
 * Unchecked exception with no members; StackFrame's methods catch it and return a default value.
 */
package app.crash.report.model;

public class FrameException extends RuntimeException {
}
