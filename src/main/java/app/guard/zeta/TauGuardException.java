/*
 * Unchecked RuntimeException subclass with no members of its own.
 */
package app.guard.zeta;

public class TauGuardException extends RuntimeException { }
