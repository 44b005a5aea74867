/*
 * An unchecked exception with no message or fields of its own.
 */
package app.photo.picker;

public class ParseStateError extends RuntimeException {

}
