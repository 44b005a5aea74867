package app.directions;

/**
 * An exception for step data
 *
 */
@SuppressWarnings("serial")
public class StepException extends RuntimeException {}
