/*
 * Converts the configuration record's tracking section into ConfigurationTracking. It returns null
 * when that section is absent or TrackingLoadException is caught.
 */
package app.config.api;

import app.data.repository.Repository;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTracking;

public final class TrackingLoader {
    public String configName;
    public Repository client;

    
    public TrackingLoader(String configName, Repository client) {
        this.configName = configName;
        this.client = client;
    }

    public final ConfigurationTracking loadTracking() {
        try {
            // findById runs twice per load, once for the null test and once to fetch the value
            // that is converted.
            if (this.client.findById(this.configName).getTracking() != null) {
                return ConfigurationTracking.Transformer.apply(this.client.findById(this.configName).getTracking());
            }
            return null;
        } catch (TrackingLoadException e) {
            return null;
        }
    }
}
