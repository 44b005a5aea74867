/*
 * Unchecked exception dropped inside the runnable that TaskRunner posts to advance processes.
 */
package app.rules;

public class TaskException extends RuntimeException {
}
