package app.directions;

/**
 * An exception for drawing errors
 *
 */
@SuppressWarnings("serial")
public class DrawingException extends RuntimeException {}
