/*
 * Unchecked exception with no fields; callers need not declare it.
 */
package app.core.util;

public class AppErrorException extends RuntimeException {
}
