/*
 * Unchecked exception with no members of its own, so callers need not declare it.
 */
package app.log.format;

public class StringThrowableA extends RuntimeException {

}
