/*
 * Unchecked exception that ProfileField catches, turning it into null or nothing.
 */
package app.artifact.proto;

public class MalformedDataException extends RuntimeException {}
