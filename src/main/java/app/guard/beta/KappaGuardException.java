/*
 * Unchecked RuntimeException subclass with no members of its own.
 */
package app.guard.beta;

public class KappaGuardException extends RuntimeException { }
