/*
 * Unchecked exception with no message or cause; ItemRegistry catches it around each registry
 * operation.
 */
package app.bridge8;

public class StoreException extends RuntimeException {
    public StoreException() {
    }
}
