/*
 * Unchecked exception with no members, caught by the empty handlers in RoutePoints's setters.
 */
package app.directions;

public class PointException extends RuntimeException {
}
