/*
 * Unchecked exception separate from java.lang.SecurityException, with no message or fields.
 */
package app.core2;

public class SecurityException2 extends RuntimeException {
}
