/*
 * Unchecked exception with no members of its own, so it needs no throws clause.
 */
package app.location2;

public class EncodingException extends RuntimeException {

}
