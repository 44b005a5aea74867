/*
 * Unchecked exception caught and discarded by FullScreenHelper's width lookup and secure-flag
 * update.
 */
package app.view.util;

public class PhiGuardException extends RuntimeException { }
