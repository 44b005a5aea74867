/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.activity;

public class ConfigFailure extends RuntimeException {
}
