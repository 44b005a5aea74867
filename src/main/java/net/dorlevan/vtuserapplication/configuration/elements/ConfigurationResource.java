/*
 * Wraps a Link3 as a resource description and defines equality and hashing over five values read
 * from it, so wrappers around different Link3 objects with matching values count as equal.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Link3;
import k.f.b.a.b;

public class ConfigurationResource {

    public Link3 resourceData;

    public static b<Link3, ConfigurationResource> Transformer = new b<Link3, ConfigurationResource>() {
        @Override
        public ConfigurationResource apply(Link3 input) {
            return new ConfigurationResource(input);
        }
    };

    public ConfigurationResource(Link3 resourceData) {
        this.resourceData = resourceData;
    }

    /**
     * The resource id comes from the link's name, the format from its path, the source file from
     * its label, the hash from its url and the remote flag from its enabled value.
     */
    public String getRsrcid() {
        return resourceData.getName();
    }

    public String getFormat() {
        return resourceData.getPath();
    }

    public String getSrcFile() {
	return resourceData.getLabel();
    }

    public String getHash() {
	return resourceData.getUrl();
    }

    public Boolean isRemote() {
	return resourceData.getEnabled();
    }

    @Override
    public boolean equals(Object o) {
        // Compares through the getters, not the resourceData references; each of the four string
        // fields is null-safe, so both null counts as equal and one null as different.
        if (this == o) return true;
        if (!(o instanceof ConfigurationResource)) return false;

        ConfigurationResource that = (ConfigurationResource) o;

        if (getRsrcid() != null ? !getRsrcid().equals(that.getRsrcid()) : that.getRsrcid() != null) return false;
        if (getFormat() != null ? !getFormat().equals(that.getFormat()) : that.getFormat() != null) return false;
        if (getSrcFile() != null ? !getSrcFile().equals(that.getSrcFile()) : that.getSrcFile() != null) return false;
        if (getHash() != null ? !getHash().equals(that.getHash()) : that.getHash() != null) return false;
        if (isRemote() != null ? isRemote() != that.isRemote() : that.isRemote() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same five values in the same order as equals with multiplier 31 and null
        // counted as 0; e.g. with only the id set and hash h, the result is h times 31 to the
        // fourth power, wrapping on int overflow.
        int result = getRsrcid() != null ? getRsrcid().hashCode() : 0;
        result = 31 * result + (getFormat() != null ? getFormat().hashCode() : 0);
        result = 31 * result + (getSrcFile() != null ? getSrcFile().hashCode() : 0);
        result = 31 * result + (getHash() != null ? getHash().hashCode() : 0);
        result = 31 * result + (isRemote() != null ? isRemote().hashCode() : 0);
        return result;
    }
}
