/*
 * Unchecked exception carrying no details beyond its type and stack trace.
 */
package app.core2;

public class NotFoundException extends RuntimeException {
}
