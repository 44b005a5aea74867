/*
 * Declares an unchecked exception type that adds no members to RuntimeException.
 */
package app.errors5;

public class AppRuntimeException extends RuntimeException {}
