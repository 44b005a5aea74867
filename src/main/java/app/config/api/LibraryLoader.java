/*
 * Builds a ConfigurationLibrary from the record found under the upper-cased name, together with a
 * ConfigurationReader over the same client and the name as given.
 */
package app.config.api;

import app.data.repository.Repository;
import app.model.RequestConfig;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLibrary;

public class LibraryLoader {
    public Repository client;
    public String configName;
	
    
    public LibraryLoader(String configName, Repository client) {
        this.client = client;
        this.configName = configName;
    }

    public ConfigurationLibrary loadLibrary(String str) {
        try {
            // Example: "core" is looked up as "CORE", while the library and the reader still get
            // "core". A null name stays null.
            RequestConfig library = this.client.findById(str != null ? str.toUpperCase() : str);
            return new ConfigurationLibrary(str, library, new ConfigurationReader(this.client, str));
        } catch (LibraryLoadException e) {
            return null;
        }
    }
}
