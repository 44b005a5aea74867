package app.directions;

/**
 * An exception for decoding polylines
 *
 */
@SuppressWarnings("serial")
public class PolylineException extends RuntimeException {}
