/*
 * Unchecked exception type, declaring nothing beyond RuntimeException itself.
 */
package app.ui.widget;

public class RenderException extends RuntimeException {

}
