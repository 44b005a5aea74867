/*
 * Unchecked exception with no members; FrameList's methods catch it and return a default value.
 */
package app.crash.report.model;

public class FrameIssue extends RuntimeException {
}
