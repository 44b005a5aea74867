/*
 * Unchecked exception with no message or cause; ServiceBridge catches it while creating its
 * instance.
 */
package app.bridge8;

public class WriteException extends RuntimeException {
    public WriteException() {
    }
}
