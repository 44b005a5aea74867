/*
 * Unchecked RuntimeException subclass with no members of its own.
 */
package app.view.util;

public class ChiGuardException extends RuntimeException { }
