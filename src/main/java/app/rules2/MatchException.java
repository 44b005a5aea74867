/*
 * Unchecked exception; MatchesOperator.compare catches it and returns 0.
 */
package app.rules2;

public class MatchException extends RuntimeException {
}
