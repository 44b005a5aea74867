/*
 * Unchecked exception that BaseComponent's methods catch and swallow.
 */
package app.core.ui.checkable;

public class ComponentException extends RuntimeException {
}
