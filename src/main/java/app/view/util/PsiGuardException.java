/*
 * Unchecked RuntimeException subclass with no members of its own.
 */
package app.view.util;

public class PsiGuardException extends RuntimeException { }
