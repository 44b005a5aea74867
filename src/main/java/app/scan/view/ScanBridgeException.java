/*
 * A RuntimeException subclass that adds no state, constructors or methods.
 */
package app.scan.view;

public class ScanBridgeException extends RuntimeException {
}
