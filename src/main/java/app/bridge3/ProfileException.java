/*
 * Empty subclass of RuntimeException, so throwing it needs no throws clause.
 */
package app.bridge3;

public class ProfileException extends RuntimeException {
}
