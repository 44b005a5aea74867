package app.prefs;

/**
 * The services' settings of the configuration as the download session reads them (ServiceRegistry.getConfig): a
 * setting's value by name, and the offline mode and status code that the server's answer sets.
 */
public interface ServiceConfig {
    String getValue(String name);

    void setEnabled(boolean enabled);

    void setStatus(int status);
}
