/*
 * Holds the Hyperlink entries a Repository returns for one name and converts them into
 * ConfigurationParameter objects on request. The entries are fetched once in the constructor and
 * kept in parameters, and the FileSource argument is not used. Both lookups map a
 * ParameterLookupException to null.
 */
package app.config.api;

import java.util.Iterator;
import java.util.List;

import app.util.ListHelper;
import app.config.source.FileSource;
import app.data.repository.Repository;
import app.model.Hyperlink;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;

public class ParameterSet {
    public String name;
    public List<Hyperlink> parameters;

    public ParameterSet(String str, Repository repository, FileSource fileSource) {
        this.name = str;
        this.parameters = repository.findEntries(str);
    }

    public ConfigurationParameter findParameter(String str) {
        try {
            // The key is upper-cased before matching, so a stored URL must be upper case to be
            // found; a null key stays null and matches no entry.
            if (str != null) {
                str = str.toUpperCase();
            }
            List<Hyperlink> list = this.parameters;
            Hyperlink hyperlink = null;
            if (list != null) {
                Iterator<Hyperlink> iterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Hyperlink next = iterator.next();
                    // The first entry whose URL equals the key wins, and later duplicates are
                    // never reached.
                    if (next.getUrl().equals(str)) {
                        hyperlink = next;
                        break;
                    }
                }
            }
            if (hyperlink == null) {
                return null;
            }
            return ConfigurationParameter.Transformer.apply(hyperlink);
        } catch (ParameterLookupException unused) {
            return null;
        }
    }

    public List<ConfigurationParameter> getParameters() {
        try {
            List<Hyperlink> list = this.parameters;
            // A null entry list gives null, while an empty list still goes through the transform.
            if (list == null) {
                return null;
            }
            return ListHelper.transform(list, ConfigurationParameter.Transformer);
        } catch (ParameterLookupException unused) {
            return null;
        }
    }
}
