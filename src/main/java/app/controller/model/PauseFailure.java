/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.controller.model;

public class PauseFailure extends RuntimeException {
}
