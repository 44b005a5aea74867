package app.directions;

/**
 * An exception for route errors
 *
 */
@SuppressWarnings("serial")
public class RouteException extends RuntimeException {}
