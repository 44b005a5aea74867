/*
 * An unchecked exception with only the default constructor and no fields.
 */
package app.wrapper;

public class WrapperException extends RuntimeException {
}
