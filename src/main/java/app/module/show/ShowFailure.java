/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.module.show;

public class ShowFailure extends RuntimeException {
}
