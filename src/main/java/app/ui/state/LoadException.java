/*
 * Unchecked exception; only the default constructor exists, so no message is set.
 */
package app.ui.state;

public class LoadException extends RuntimeException {
}
