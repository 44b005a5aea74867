/*
 * Loads one process by id through findLinkAlt on each call and converts the record with
 * ConfigurationProcess.Transformer. A missing record or a caught ProcessLoadException gives null.
 */
package app.config.api;

import app.config.source.FileSource;
import app.data.repository.Repository;
import app.model.Book;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcess;

public class ProcessLoader {
    public String configName;
    public Repository client;


    public ProcessLoader(String configName, Repository client, FileSource fileSource) {
        this.configName = configName;
        this.client = client;
    }

    public ConfigurationProcess loadProcess(String id) {
        try {
            Book multilink = client.findLinkAlt(configName, id);
            return multilink != null ? ConfigurationProcess.Transformer.apply(multilink) : null;
        } catch (ProcessLoadException e) {
            return null;
        }
    }
}
