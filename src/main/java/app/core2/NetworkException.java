/*
 * Unchecked exception type with no added fields, messages or constructors.
 */
package app.core2;

public class NetworkException extends RuntimeException {
}
