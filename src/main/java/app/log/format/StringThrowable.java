/*
 * Unchecked exception with no members of its own; throwing it needs no throws clause.
 */
package app.log.format;

public class StringThrowable extends RuntimeException {

}
