/*
 * Unchecked exception with only the implicit no-argument constructor and no message.
 */
package app.ui.component;

public class ComponentLoadException extends RuntimeException {}
