/*
 * Unchecked exception with no message or cause; PageCache catches it around each cache operation
 * and falls back.
 */
package app.bridge8;

public class ClearException extends RuntimeException {
    public ClearException() {
    }
}
