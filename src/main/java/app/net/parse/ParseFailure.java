/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.net.parse;

public class ParseFailure extends RuntimeException {
}
