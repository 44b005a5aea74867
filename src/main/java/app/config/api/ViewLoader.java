/*
 * Looks up a view by id through findProfile within the configuration and converts it with
 * ConfigurationView.Transformer. It returns null when nothing matches or ViewLoadException is
 * caught.
 */
package app.config.api;

import app.config.source.FileSource;
import app.data.repository.Repository;
import app.model.Credentials;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationView;

public class ViewLoader {
    public String configName;
    public Repository client;

    
    public ViewLoader(String configName, Repository client, FileSource fileSource) {
        this.configName = configName;
        this.client = client;
    }

    public ConfigurationView loadView(String id) {
        try {
            // The repository is queried on every call; nothing is cached.
            Credentials credentials = client.findProfile(configName, id);
            return credentials != null ? ConfigurationView.Transformer.apply(credentials) : null;
        } catch (ViewLoadException e) {
            return null;
        }
    }
}
