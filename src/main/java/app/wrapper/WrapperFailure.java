/*
 * An unchecked exception with only the default constructor and no fields.
 */
package app.wrapper;

public class WrapperFailure extends RuntimeException {
}
