/*
 * Unchecked exception with no members of its own; throwing it needs no throws clause.
 */
package app.parse.server;

public class ServerException extends RuntimeException {
}
