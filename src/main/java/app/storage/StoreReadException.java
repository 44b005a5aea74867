/*
 * Unchecked exception with an empty body, inheriting all behaviour from RuntimeException.
 */
package app.storage;

public class StoreReadException extends RuntimeException {
}
