/*
 * Fetches one layout record by id through findRecord and wraps the transformed ConfigurationLayout
 * in a single-element list. A missing record or a LayoutLoadException gives null, never an empty
 * list.
 */
package app.config.api;

import java.util.List;

import app.config.source.FileSource;
import app.data.repository.Repository;
import app.model.Request;
import app.util.ListHelper;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLayout;

public class LayoutLoader {
    public String configName;
    public Repository client;

    
    public LayoutLoader(String configName, Repository client, FileSource fileSource) {
        this.configName = configName;
        this.client = client;
    }

    public List<ConfigurationLayout> loadLayouts(String id) {
        try {
            Request config = this.client.findRecord(this.configName, id);
            // Example: an id with a matching record yields a list of size one.
            return config != null ? ListHelper.listOf(new ConfigurationLayout[]{ConfigurationLayout.Transformer.apply(config)}) : null;
        } catch (LayoutLoadException e) {
            return null;
        }
    }
}
