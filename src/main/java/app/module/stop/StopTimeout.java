/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.module.stop;

public class StopTimeout extends RuntimeException {
}
