/*
 * Unchecked exception that ReportManager and its task catch, ending that step quietly.
 */
package app.update;

public class TaskException extends RuntimeException {
}
