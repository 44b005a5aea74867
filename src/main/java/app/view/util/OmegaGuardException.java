/*
 * Unchecked exception that ViewUtils.isVisible catches, returning false in that case.
 */
package app.view.util;

public class OmegaGuardException extends RuntimeException { }
