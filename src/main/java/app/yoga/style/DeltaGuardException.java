/*
 * Unchecked RuntimeException subclass with no members of its own.
 */
package app.yoga.style;

public class DeltaGuardException extends RuntimeException { }
