/*
 * Unchecked exception with no state of its own; FaceSimpleCaptureVerifyFragment catches it around
 * its callbacks.
 */
package app.capture;

public class FaceException extends RuntimeException {}
