package app.parse.api;

/**
 * Interface for accessing configuration settings.
 */
public interface ConfigSource {

    /**
     * Gets the current formatter configuration.
     *
     * @return The FormatterApi instance
     */
    FormatterApi getConfig();
}
