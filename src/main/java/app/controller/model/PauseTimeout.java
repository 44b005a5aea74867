/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.controller.model;

public class PauseTimeout extends RuntimeException {
}
