/*
 * Unchecked RuntimeException subclass with no members of its own.
 */
package app.guard.gamma;

public class LambdaGuardException extends RuntimeException { }
