/*
 * Fieldless unchecked exception that adds nothing to RuntimeException except its type.
 */
package app.core2;

public class StorageException extends RuntimeException {
}
