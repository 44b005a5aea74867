/*
 * Unchecked exception with no members, caught by the empty handlers in MarkerInfo's accessors.
 */
package app.directions;

public class MarkerException extends RuntimeException {
}
