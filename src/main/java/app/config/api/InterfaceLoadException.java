/*
 * Unchecked exception that InterfaceLoader.loadInterface catches and turns into a null result.
 */
package app.config.api;

public class InterfaceLoadException extends RuntimeException {}
