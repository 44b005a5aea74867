/*
 * Unchecked exception with no members, caught by the empty handlers in RouteResult's setters.
 */
package app.directions;

public class RouteException2 extends RuntimeException {
}
