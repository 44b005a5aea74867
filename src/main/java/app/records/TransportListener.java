/*
 * Callbacks for one transport exchange: onResponse hands over the request and the body buffer,
 * onProgress a fraction with total and done counts, and onError a TransportError kind with text.
 */
package app.records;

import java.nio.ByteBuffer;

/** Hears how an HttpTransport's exchange goes. */
public interface TransportListener {

    enum TransportError {
        INVALID_URL, CONNECT_FAILED, TIMEOUT, IO_ERROR, SSL_ERROR, SECURITY_ERROR, PROTOCOL_FAILED, HTTP_ERROR,
        CANCELLED, CLOSED
    }

    void onResponse(HttpTransport transport, Option request, ByteBuffer body);

    void onProgress(HttpTransport transport, float fraction, int total, int done);

    void onError(HttpTransport transport, Option request, TransportError error, String message);
}
