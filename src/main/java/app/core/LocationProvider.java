package app.core;

/**
 * A location source that a LocationHelper can fall back to when its own location is missing or outdated.
 */
public interface LocationProvider extends LocationSource {
}
