/*
 * Unchecked exception without members, caught and ignored by ToggleWidget's forwarding and sizing
 * methods.
 */
package app.ui.toggle;

public class RenderException extends RuntimeException {}
