/*
 * Unchecked exception that LayoutLoader.loadLayouts catches and turns into a null result.
 */
package app.config.api;

public class LayoutLoadException extends RuntimeException {}
