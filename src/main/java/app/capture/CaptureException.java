/*
 * Unchecked exception with no state of its own; FaceCaptureFragment catches it around its
 * callbacks.
 */
package app.capture;

public class CaptureException extends RuntimeException {}
