/*
 * An unchecked exception type that declares no members of its own.
 */
package app.scan.view;

public class ScanViewException extends RuntimeException {
}
