/*
 * Unchecked exception that SharedRegistry's static initializer catches and ignores.
 */
package app.bridge8;

public class StateException extends RuntimeException {
}
