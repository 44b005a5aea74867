/*
 * Holds a face template's raw bytes together with the major and minor version of its format. Both
 * classes are Serializable, so a template can be stored or passed whole. The matchers read only
 * the bytes.
 */
package com.bribetra.dot.face.similarity;

import androidx.annotation.NonNull;

import java.io.Serializable;

public final class Template implements Serializable
{
    /**
     * Stored as given and returned by getBytes without copying, so changes to the array passed in
     * or handed out show up in the template.
     */
    @NonNull public final byte[] bytes;

    @NonNull public final TemplateVersion version;

    public Template(@NonNull final byte[] bytes,
                    @NonNull final TemplateVersion version)
    {
        this.bytes = bytes;
        this.version = version;
    }

    @NonNull
    public static Template of(@NonNull final byte[] bytes,
                              @NonNull final TemplateVersion version) {
        return new Template(bytes, version);
    }

    @NonNull
    public byte[] getBytes()
    {
        return bytes;
    }

    @NonNull
    public TemplateVersion getVersion()
    {
        return version;
    }

    @NonNull
    @Override
    public String toString()
    {
        // Prints only the byte count, not the template contents.
        return "Template{" +
                "bytes.length=" + bytes.length +
                ", version=" + version +
                '}';
    }

    /**
     * Both parts are plain ints with no range check.
     */
    public static final class TemplateVersion implements Serializable
    {
        public final int major;

        public final int minor;

        public TemplateVersion(final int major,
                               final int minor)
        {
            this.major = major;
            this.minor = minor;
        }

        @NonNull
        public static TemplateVersion of(final int major,
                                         final int minor) {
            return new TemplateVersion(major, minor);
        }

        @NonNull
        @Override
        public final String toString()
        {
            return "Version{" +
                    "major=" + major +
                    ", minor=" + minor +
                    '}';
        }
    }
}
