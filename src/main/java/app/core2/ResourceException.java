/*
 * Bare unchecked exception, constructed only through the implicit default constructor.
 */
package app.core2;

public class ResourceException extends RuntimeException {
}
