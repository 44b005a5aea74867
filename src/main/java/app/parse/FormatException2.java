/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package app.parse;

public class FormatException2 extends RuntimeException {
}
