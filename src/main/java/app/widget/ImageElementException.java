/*
 * Unchecked exception that ImageElementView's try blocks catch, falling back to 0, false, null or
 * a no-op.
 */
package app.widget;

public class ImageElementException extends RuntimeException { }
