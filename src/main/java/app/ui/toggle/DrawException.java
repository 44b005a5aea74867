/*
 * Unchecked exception without members; each ToggleView method except the constructor catches and
 * ignores it.
 */
package app.ui.toggle;

public class DrawException extends RuntimeException {}
