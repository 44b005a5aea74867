/*
 * Looks up a state by id through findSession within the configuration and converts it with
 * ConfigurationState.Transformer. It returns null when nothing matches or StateLoadException is
 * caught.
 */
package app.config.api;

import app.config.source.FileSource;
import app.data.repository.Repository;
import app.model.HttpRequest;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationState;

public class StateLoader {
    public String configName;
    public Repository client;

    
    public StateLoader(String configName, Repository client, FileSource fileSource) {
        this.configName = configName;
        this.client = client;
    }

    public ConfigurationState loadState(String id) {
        try {
            // The repository is queried on every call; nothing is cached.
            HttpRequest session = client.findSession(configName, id);
            return session != null ? ConfigurationState.Transformer.apply(session) : null;
        } catch (StateLoadException e) {
            return null;
        }
    }
}
