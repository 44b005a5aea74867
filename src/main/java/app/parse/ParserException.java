/*
 * Unchecked exception with no members of its own; throwing it needs no throws clause.
 */
package app.parse;

public class ParserException extends RuntimeException {}
