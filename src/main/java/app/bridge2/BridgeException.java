/*
 * An unchecked exception with only the default constructor and no message.
 */
package app.bridge2;

public class BridgeException extends RuntimeException {
}
