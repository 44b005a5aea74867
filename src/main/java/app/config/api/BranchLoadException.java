/*
 * Unchecked exception that BranchLoader.loadErrorBranch catches and turns into a null result.
 */
package app.config.api;

public class BranchLoadException extends RuntimeException {}
