/*
 * Unchecked exception that ComponentInputAdapter catches so that it can return null instead.
 */
package app.core.ui.checkable;

public class AttributeException extends RuntimeException {
}
