/*
 * Unchecked exception caught by the ErrorMessages static initializer, which then leaves unbuilt
 * messages null.
 */
package vision.common.errors;

public class ModelReleaseException extends RuntimeException {}
