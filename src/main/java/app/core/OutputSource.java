package app.core;

import java.io.OutputStream;

/**
 * Base interface for a data source.
 */
public interface OutputSource {
    Session getSession();

    OutputStream getOutputStream();

    byte[] getData();
}
