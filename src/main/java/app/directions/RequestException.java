/*
 * Unchecked exception with no members, caught by the empty handlers in DirectionsRequest.
 */
package app.directions;

public class RequestException extends RuntimeException {
}
