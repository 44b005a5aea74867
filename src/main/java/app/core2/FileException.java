/*
 * Unchecked exception that DataCleaner catches and swallows around its file operations.
 */
package app.core2;

public class FileException extends RuntimeException {
}
