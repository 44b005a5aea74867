/*
 * Unchecked exception that IconSpec's query methods catch and turn into false.
 */
package app.ui.handle;

public class BoundsException extends RuntimeException {
}
