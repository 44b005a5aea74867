package app.archive;

/**
 * Analysis failed for some reason.
 */
public class AnalysisException extends RuntimeException {
}
