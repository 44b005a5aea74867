/*
 * Unchecked exception type whose body declares no members of its own.
 */
package app.bridge3;

public class LimitException extends RuntimeException {
}
