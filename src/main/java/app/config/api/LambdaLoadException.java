/*
 * Unchecked exception that both LambdaLoader methods catch and turn into null.
 */
package app.config.api;

public class LambdaLoadException extends RuntimeException {}
