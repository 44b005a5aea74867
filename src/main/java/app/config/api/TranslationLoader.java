/*
 * Looks up a language translation by id through findUser within the configuration and converts it
 * with ConfigurationLanguageTranslation.Transformer. It returns null when nothing matches or
 * TranslationLoadException is caught.
 */
package app.config.api;

import app.config.source.FileSource;
import app.data.repository.Repository;
import app.model.Params;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLanguageTranslation;

public class TranslationLoader {
    public String configName;
    public Repository client;


    public TranslationLoader(String configName, Repository client, FileSource fileSource) {
        this.configName = configName;
        this.client = client;
    }

    public ConfigurationLanguageTranslation loadTranslation(String id) {
        try {
            // The repository is queried on every call; nothing is cached.
            Params triple = client.findUser(configName, id);
            return triple != null ? ConfigurationLanguageTranslation.Transformer.apply(triple) : null;
        } catch (TranslationLoadException e) {
            return null;
        }
    }
}
