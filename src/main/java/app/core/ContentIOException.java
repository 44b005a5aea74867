package app.core;

import java.io.IOException;

/**
 * An I/O failure while a DataSource's content was read.
 */
public class ContentIOException extends RuntimeException {
    public ContentIOException(String message, IOException cause) {
        super(message, cause);
    }
}
