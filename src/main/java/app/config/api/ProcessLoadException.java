/*
 * Unchecked exception that ProcessLoader.loadProcess catches and turns into a null result.
 */
package app.config.api;

public class ProcessLoadException extends RuntimeException {}
