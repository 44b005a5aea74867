/*
 * Unchecked exception with no fields, caught and dropped around the circle view's measurement and
 * drawing steps.
 */
package app.ui.radio;

public class PaintException extends RuntimeException { }
