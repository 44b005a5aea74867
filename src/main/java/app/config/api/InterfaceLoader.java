/*
 * Fetches the interface entry for an id within the configuration through findEntry and transforms
 * it into a ConfigurationInterface. A missing entry or an InterfaceLoadException gives null.
 */
package app.config.api;

import app.config.source.FileSource;
import app.data.repository.Repository;
import app.model.Profile;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterface;

public class InterfaceLoader {
    public String configName;
    public Repository client;

    
    public InterfaceLoader(String configName, Repository client, FileSource fileSource) {
        this.configName = configName;
        this.client = client;
    }

    public ConfigurationInterface loadInterface(String id) {
        try {
            // Queried on every call; no result is cached.
            Profile entry = client.findEntry(configName, id);
            return entry != null ? ConfigurationInterface.Transformer.apply(entry) : null;
        } catch (InterfaceLoadException e) {
            return null;
        }
    }
}
