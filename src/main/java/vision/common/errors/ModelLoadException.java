/*
 * Unchecked exception that adds no fields or constructors to RuntimeException.
 */
package vision.common.errors;

public class ModelLoadException extends RuntimeException {}
