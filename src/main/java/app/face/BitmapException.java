/*
 * Unchecked exception type with no members of its own beyond RuntimeException.
 */
package app.face;

public class BitmapException extends RuntimeException {
}
