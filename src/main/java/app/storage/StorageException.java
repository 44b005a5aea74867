/*
 * Unchecked exception type; everything it has comes from RuntimeException.
 */
package app.storage;

public class StorageException extends RuntimeException {
}
