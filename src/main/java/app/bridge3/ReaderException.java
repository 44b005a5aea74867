/*
 * Unchecked exception that ResetHandler catches and ignores around its listener calls.
 */
package app.bridge3;

public class ReaderException extends RuntimeException {
}
