/*
 * Unchecked exception with an empty body, inheriting all behaviour from RuntimeException.
 */
package app.bridge3;

public class KeyException extends RuntimeException {
}
