/*
 * Turns the configuration's secondary bundle into ConfigurationAliases. It returns null when the
 * bundle is absent or when the transform throws AliasesLoadException.
 */
package app.config.api;

import app.data.repository.Repository;
import app.model.Bundle2;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationAliases;

public final class AliasesLoader {
    public Bundle2 aliasesData;

    
    /**
     * The bundle is read here once and kept, so loadAliases never queries the repository again and
     * later changes to the record are not seen.
     */
    public AliasesLoader(String configName, Repository client) {
        this.aliasesData = client.findById(configName).getSecondary();
    }

    public final ConfigurationAliases loadAliases() {
        try {
            Bundle2 bundle2 = this.aliasesData;
            return bundle2 != null ? ConfigurationAliases.Transformer.apply(bundle2) : null;
        } catch (AliasesLoadException e) {
            return null;
        }
    }
}
