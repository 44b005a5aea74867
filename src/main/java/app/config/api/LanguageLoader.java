/*
 * Reads the configuration's languages from the repository: one by its paired key through
 * findOneByPair, or every language under the configuration name through findAllByKey. Each record
 * is converted by ConfigurationLanguage.Transformer. A caught LanguageLoadException gives null.
 */
package app.config.api;

import java.util.List;

import app.config.source.FileSource;
import app.data.repository.Repository;
import app.model.Settings2;
import app.util.ListHelper;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLanguage;

public class LanguageLoader {
    public String configName;
    public Repository client;


    public LanguageLoader(String configName, Repository client, FileSource fileSource) {
        this.configName = configName;
        this.client = client;
    }

    public ConfigurationLanguage loadLanguage(String str) {
        try {
            Settings2 multipair = this.client.findOneByPair(this.configName, str);
            // Null means no language matched str in this configuration.
            return multipair != null ? ConfigurationLanguage.Transformer.apply(multipair) : null;
        } catch (LanguageLoadException e) {
            return null;
        }
    }

    public List<ConfigurationLanguage> loadLanguages() {
        try {
            return ListHelper.transform(this.client.findAllByKey(this.configName), ConfigurationLanguage.Transformer);
        } catch (LanguageLoadException e) {
            return null;
        }
    }
}
