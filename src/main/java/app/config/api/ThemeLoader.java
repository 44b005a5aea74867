/*
 * Looks up a theme by id through findToken within the configuration and converts it with
 * ConfigurationTheme.Transformer. It returns null when nothing matches or ThemeLoadException is
 * caught.
 */
package app.config.api;

import app.config.source.FileSource;
import app.data.repository.Repository;
import app.model.Catalog;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme;

public class ThemeLoader {
    public String configName;
    public Repository client;

    
    public ThemeLoader(String configName, Repository client, FileSource fileSource) {
        this.configName = configName;
        this.client = client;
    }

    public ConfigurationTheme loadTheme(String id) {
        try {
            // The repository is queried on every call; nothing is cached.
            Catalog catalog = client.findToken(configName, id);
            return catalog != null ? ConfigurationTheme.Transformer.apply(catalog) : null;
        } catch (ThemeLoadException e) {
            return null;
        }
    }
}
