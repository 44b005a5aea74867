/*
 * Unchecked exception with no members, built only through its implicit no-argument constructor.
 */
package app.net.fetch;

public class FetchFailure extends RuntimeException {
}
