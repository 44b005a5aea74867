/*
 * Unchecked exception; callers need not declare it, and it carries no message.
 */
package app.ui.state;

public class StateException extends RuntimeException{
}
