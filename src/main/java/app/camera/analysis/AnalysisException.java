/*
 * An unchecked exception with no fields, and only the default no-argument constructor.
 */
package app.camera.analysis;

public class AnalysisException extends RuntimeException {
}
