/*
 * Unchecked exception type whose body declares nothing beyond RuntimeException.
 */
package app.storage;

public class StoreWriteException extends RuntimeException {
}
