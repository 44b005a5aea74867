/*
 * Unchecked RuntimeException subclass with no members of its own.
 */
package app.geometry2;

public class OmicronGuardException extends RuntimeException { }
