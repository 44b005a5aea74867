/*
 * Unchecked exception that TrackingLoader.loadTracking catches and turns into a null result.
 */
package app.config.api;

public class TrackingLoadException extends RuntimeException {}
