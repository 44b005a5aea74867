/*
 * An unchecked exception type with no fields or methods of its own.
 */
package app.strings;

public class ActionException extends RuntimeException {
}
