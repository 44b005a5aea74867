/*
 * Unchecked exception type carrying no fields, message or cause of its own.
 */
package app.ui.component;

public class ComponentStateException extends RuntimeException {
}
