/*
 * Unchecked exception that LibraryLoader.loadLibrary catches and turns into a null result.
 */
package app.config.api;

public class LibraryLoadException extends RuntimeException {}
