/*
 * An unchecked exception declaring nothing of its own, so it has no message.
 */
package app.bridge5;

public class DataAccessException extends RuntimeException {}
