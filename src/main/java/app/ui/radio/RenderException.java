/*
 * Unchecked exception with no fields, caught and dropped in most RadioIndicatorView methods.
 */
package app.ui.radio;

public class RenderException extends RuntimeException { }
