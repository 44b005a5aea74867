package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A file whose bytes StreamDataSource streams and SourceWrapper loads.
 */
public class FileStore {
    public final File file;

    public FileStore(File file) {
        this.file = file;
    }

    public byte[] read() throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
