/*
 * Unchecked exception without fields; BorderRenderer catches it and falls back to a default
 * return.
 */
package app.border;

public class BorderException extends RuntimeException {
}
