/*
 * Unchecked exception carrying no message, cause or fields of its own.
 */
package app.config.api;

public class ResourceLoadException extends RuntimeException {}
