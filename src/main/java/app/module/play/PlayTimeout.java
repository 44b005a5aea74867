/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.module.play;

public class PlayTimeout extends RuntimeException {
}
