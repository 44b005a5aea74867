/*
 * Declares an unchecked exception that adds no members to RuntimeException.
 */
package app.storage;

public class StoreCloseException extends RuntimeException {
}
