package app.core;

/**
 * The progress listener of a package update (app.update.ReportManager) under the name its callers
 * import: the one of app.core2.
 */
public interface ProgressListener extends app.core2.ProgressListener {
}
