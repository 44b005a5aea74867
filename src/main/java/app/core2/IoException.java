/*
 * Unchecked exception without message or cause; not a java.io.IOException subtype.
 */
package app.core2;

public class IoException extends RuntimeException {
}
