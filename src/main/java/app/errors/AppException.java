/*
 * Unchecked exception type declaring no members, so it carries no message.
 */
package app.errors;

public class AppException extends RuntimeException {
}
