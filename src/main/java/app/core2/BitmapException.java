/*
 * Unchecked, fieldless exception that StretchImageView's methods catch and silently ignore.
 */
package app.core2;

public class BitmapException extends RuntimeException {
}
