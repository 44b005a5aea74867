package app.directions;

/**
 * An exception for leg data
 *
 */
@SuppressWarnings("serial")
public class LegException extends RuntimeException {}
