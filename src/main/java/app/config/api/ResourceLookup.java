/*
 * Reads the resources of one named group from a Repository, converting each Link3 tag with
 * ConfigurationResource.Transformer. getResource fetches a single tag by key and returns null when
 * there is none. getResources converts every tag of the group. The FileSource argument is not
 * kept.
 */
package app.config.api;

import java.util.List;

import app.util.ListHelper;
import app.config.source.FileSource;
import app.data.repository.Repository;
import app.model.Link3;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationResource;

public class ResourceLookup {
    public String name;
    public Repository repository;

    public ResourceLookup(String str, Repository repository, FileSource fileSource) {
        this.name = str;
        this.repository = repository;
    }

    public ConfigurationResource getResource(String str) {
        try {
            Link3 findTag = this.repository.findTag(this.name, str);
            if (findTag == null) {
                return null;
            }
            return ConfigurationResource.Transformer.apply(findTag);
        } catch (ResourceLookupException unused) {
            return null;
        }
    }

    public List<ConfigurationResource> getResources() {
        try {
            // A ResourceLookupException from either the lookup or the transform gives null.
            return ListHelper.transform(this.repository.findAllTags(this.name), ConfigurationResource.Transformer);
        } catch (ResourceLookupException unused) {
            return null;
        }
    }
}
