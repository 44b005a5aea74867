/*
 * Looks up the configuration record by name on each call and transforms its primary section into a
 * ConfigurationErrorBranch. It returns null when that section is absent or the transform throws
 * BranchLoadException.
 */
package app.config.api;

import app.data.repository.Repository;
import app.model.Section3;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationErrorBranch;

public class BranchLoader {
    public String configName;
    public Repository client;

    
    public BranchLoader(String configName, Repository client) {
        this.configName = configName;
        this.client = client;
    }

    public ConfigurationErrorBranch loadErrorBranch() {
        try {
            Section3 content = client.findById(configName).getPrimary();
            return content != null ? ConfigurationErrorBranch.Transformer.apply(content) : null;
        } catch (BranchLoadException e) {
            return null;
        }
    }
}
