package com.bribetra.iface;

/**
 * Container for extra info about the template
 *
 */
public class TemplateInfo {
    public Version version;
    public int quality;

    /**
     * Sets given attributes of the template
     *
     * @param version version of template
     * @param quality quality of template
     */
    public TemplateInfo(Version version, int quality) {
        this.version = version;
        this.quality = quality;
    }

    /**
     * Returns value that determines whether two template infos are equal by quality and version
     *
     * @param obj object that questions
     * @return value that determines whether two template infos are equal
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        try {
            if (!(obj instanceof TemplateInfo)) {
                return false;
            }
            TemplateInfo objTemplateInfo = (TemplateInfo) obj;
            return true && objTemplateInfo.quality == quality && objTemplateInfo.version.equals(version);
        } catch (TemplateInfoException x) {
            return false;
        }
    }

    /**
     * Gets template quality
     *
     * @return returns template quality
     */
    public int getQuality() {
        return quality;
    }

    /**
     * Gets template version
     *
     * @return returns template version
     */
    public Version getVersion() {
        return version;
    }

    /**
     * Returns hash code to identify the object by hash
     *
     * @return hash code
     */
    @Override
    public int hashCode() {
        try {
            return ((527 + version.hashCode()) * 31) + quality;
        } catch (TemplateInfoException x) {
            return 0;
        }
    }
}
