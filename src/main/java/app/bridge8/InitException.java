/*
 * Unchecked exception that DefaultCallback's static initializer catches and ignores.
 */
package app.bridge8;

public class InitException extends RuntimeException {
}
