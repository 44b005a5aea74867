/*
 * Unchecked exception that adds no fields, constructors or methods to RuntimeException.
 */
package app.capture;

public class DetectionException extends RuntimeException {}
