/*
 * Declares an unchecked exception that carries no message, cause or extra state.
 */
package app.ui.widget;

public class TableRuntimeException extends RuntimeException {
}
