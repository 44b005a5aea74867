package app.core;

import java.io.InputStream;

/**
 * A source of data (StreamDataSource): a stream of its bytes, or its content read whole.
 */
public interface DataSource {
    InputStream openStream();

    ContentReader getContent();

    ContentReader openReader();
}
