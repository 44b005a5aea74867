/*
 * Unchecked exception with no state of its own; DocumentCaptureFragment catches it around its
 * callbacks.
 */
package app.capture;

public class CameraException extends RuntimeException {}
