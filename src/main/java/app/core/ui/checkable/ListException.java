/*
 * Unchecked exception; when ListAttributeHelper catches it, the method returns null.
 */
package app.core.ui.checkable;

public class ListException extends RuntimeException {
}
