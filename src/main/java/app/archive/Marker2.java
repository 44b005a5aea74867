package app.archive;

/**
 * Marker interface.
 */
public interface Marker2 {
}
