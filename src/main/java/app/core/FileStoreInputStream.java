package app.core;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * A stream of a FileStore's bytes. A missing file is passed on as the undeclared FileNotFoundException.
 */
public class FileStoreInputStream extends FilterInputStream {
    public FileStoreInputStream(FileStore store) {
        super(open(store));
    }

    private static InputStream open(FileStore store) {
        try {
            return new FileInputStream(store.file);
        } catch (FileNotFoundException e) {
            throw StreamUtils.<RuntimeException>rethrow(e);
        }
    }
}
