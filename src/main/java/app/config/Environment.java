package app.config;

import app.config.api.ConfigurationReader;

/** An environment that the session can run in, with its own configuration (app.core2.runtime.EnvironmentHolder). */
public class Environment {
    public final ConfigurationReader configuration;

    public Environment(ConfigurationReader configuration) {
        this.configuration = configuration;
    }

    public ConfigurationReader getConfiguration() {
        return configuration;
    }
}
