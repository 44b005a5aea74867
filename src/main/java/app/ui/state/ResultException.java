/*
 * Unchecked exception with only the implicit constructor, so it carries no message.
 */
package app.ui.state;

public class ResultException extends RuntimeException {
}
