/*
 * Unchecked RuntimeException subclass with no members of its own.
 */
package app.guard.zeta;

public class SigmaGuardException extends RuntimeException { }
