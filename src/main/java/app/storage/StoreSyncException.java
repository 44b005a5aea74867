/*
 * Declares an empty unchecked exception built directly on RuntimeException.
 */
package app.storage;

public class StoreSyncException extends RuntimeException {
}
