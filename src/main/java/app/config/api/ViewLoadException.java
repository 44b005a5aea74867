/*
 * Unchecked exception that ViewLoader.loadView catches and turns into a null result.
 */
package app.config.api;

public class ViewLoadException extends RuntimeException {}
