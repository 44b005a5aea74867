/*
 * Unchecked exception caught and swallowed by ImageComponent's methods.
 */
package app.ui.component;

public class RenderException extends RuntimeException {
}
