/*
 * Unchecked RuntimeException subclass with no members of its own.
 */
package app.guard.epsilon;

public class PiGuardException extends RuntimeException { }
