package app.config;

/**
 * The listener that a ConfigManager tells when a module is attached (app.bridge5.ModuleRouter).
 */
public interface Bridge {
    void attach(ConfigManager module);
}
