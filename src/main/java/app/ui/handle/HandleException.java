/*
 * Unchecked exception that every IconHandle method catches and swallows.
 */
package app.ui.handle;

public class HandleException extends RuntimeException {
}
