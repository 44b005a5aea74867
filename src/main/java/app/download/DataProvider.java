package app.download;

import app.records.HttpTransport;

/** Makes the transport that a download session talks to its server through. */
public interface DataProvider {
    HttpTransport getSource();
}
