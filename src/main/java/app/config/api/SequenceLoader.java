/*
 * Both methods select one record by the configuration name plus three caller keys through
 * findByFourKeys, querying afresh on each call. loadSequence converts the whole record into a
 * ConfigurationSequence. loadVisualComponents converts each of the record's entries into a
 * ConfigurationVisualComponent. A missing record or a caught SequenceLoadException gives null from
 * either method.
 */
package app.config.api;

import java.util.List;

import app.config.source.FileSource;
import app.data.repository.Repository;
import app.model.Message2;
import app.util.ListHelper;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationSequence;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

public final class SequenceLoader {
    public Repository client;

    public String configName;


    public SequenceLoader(String configName, Repository client, FileSource fileSource) {
        this.client = client;
        this.configName = configName;
    }

    public final ConfigurationSequence loadSequence(String str, String str2, String str3) {
        try {
            Message2 multikey4 = this.client.findByFourKeys(this.configName, str, str2, str3);
            // Null when no record matches the four keys.
            return multikey4 != null ? ConfigurationSequence.Transformer.apply(multikey4) : null;
        } catch (SequenceLoadException e) {
            return null;
        }
    }

    /**
     * Returns null, not an empty list, when no record matches, so callers must test for null
     * before iterating.
     */
    public final List<ConfigurationVisualComponent> loadVisualComponents(String str, String str2, String str3) {
        try {
            Message2 multikey4 = this.client.findByFourKeys(this.configName, str, str2, str3);
            if (multikey4 != null) {
                return ListHelper.transform(multikey4.getEntries(), ConfigurationVisualComponent.Transformer);
            }
            return null;
        } catch (SequenceLoadException e) {
            return null;
        }
    }
}
