/*
 * Plain holder for a single public File, set at construction.
 */
package app.config.source;

import java.io.File;

public class FileSource {
    public File file;

    public FileSource(File file) {
        this.file = file;
    }
}
