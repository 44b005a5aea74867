/*
 * Unchecked exception that StateLoader.loadState catches and turns into a null result.
 */
package app.config.api;

public class StateLoadException extends RuntimeException {}
