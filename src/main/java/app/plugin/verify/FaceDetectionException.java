/*
 * Unchecked exception with no state of its own; FaceDetectionPlugin catches it in getMin and
 * setFaceCount.
 */
package app.plugin.verify;

public class FaceDetectionException extends RuntimeException {}
