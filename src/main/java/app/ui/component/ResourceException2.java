/*
 * Unchecked exception type with no added fields or messages.
 */
package app.ui.component;

public class ResourceException2 extends RuntimeException {
}
