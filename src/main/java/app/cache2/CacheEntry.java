/*
 * Describes one cacheable web resource: its source URL, the cached file name, and a path string
 * from which a name and an extension are derived once during construction. WebCache passes name
 * and extension to WebResourceResponse as its MIME type and encoding. FileResourceSource uses
 * fileName to find the cached file and the sanitized name to write it.
 */
package app.cache2;

import decode.StringDecoderB;
import app.strings.StringHelper;
import tables.StringDecoder;
import tables.StringTableG;
import tables.StringTableJ;

public class CacheEntry {

    public String extension;
    public final String url;
    public final String path;
    public final String fileName;
    public String name;

    public String getExtension() {
        return extension;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Returns null for a null or empty fileName, and otherwise the result of the replace call;
     * download uses this value as the target file name.
     */
    public String sanitize() {
        try {
            return fileName == null || fileName.isEmpty() ? null : fileName.replace("", "");
        } catch (CacheException ignored) {
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A null path is replaced by a default from StringHelper.transform before name and extension
     * are derived.
     */
    public CacheEntry(String url, String fileName, String path) {
        this.url = url;
        this.fileName = fileName;
        if (path == null) {
            int seed = StringHelper.randomOneToSeventyFive();
            path = StringHelper.transform(seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 108, 4), 5);
        }
        this.path = path;
        initialize();
    }

    /**
     * Final because the constructor calls it, so a subclass cannot override it and run before its
     * own fields are set. If a CacheException is caught, name and extension stay null.
     */
    public final void initialize() {
        try {
            String entryExtension = "";
            String entryName;
            if (path.contains("")) {
                entryName = path.split("")[0].trim();
                int seed = StringDecoder.seed();
                if (path.contains(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoderB.decode("", 67, 67) : "", 66, 3))) {
                    entryExtension = path.substring(path.lastIndexOf("") + 1);
                }
            } else {
                entryName = path;
                int seed = StringDecoder.seed();
                entryExtension = StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringTableG.decode(117, 37, ""), 80, 5);
            }
            name = entryName;
            extension = entryExtension;
        } catch (CacheException ignored) {
        }
    }
}
