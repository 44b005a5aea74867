/*
 * Carries out one HTTP exchange over HttpURLConnection and reports the outcome to a listener, not
 * through return values or exceptions. A caller sets headers and listener, then calls execute,
 * which opens the connection, applies timeouts and an optional hostname verifier, and prepares it
 * as POST or GET. For a POST the caller then calls writeBody, which sends the body and reads the
 * response into a ByteBuffer. The request, connection, header list and listener are instance state
 * shared by these steps, so one instance serves one request at a time, and closeConnection
 * releases it afterwards.
 */
package app.bridge5;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import app.core3.ServiceContainer;
import app.api.ssl.SslMarker;
import app.bridge8.ServiceHolder;
import app.codec.LogLevel;
import app.events.EventDispatcher;
import app.prefs.Preferences;
import app.records.HttpTransport;
import app.records.Option;
import app.records.TransportListener;
import app.ssl.CompositeHostnameVerifier;
import app.ssl.SslIOException;
import decoding.NumberDecoder;
import decoding.StringDecoderE;
import app.strings.StringHelper;
import tables.StringDecoder;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;
import text.StringTableGA;

public final class HttpConnection implements HttpTransport {
    /**
     * Set by execute and used by every later step; null before execute and after closeConnection.
     */
    public HttpURLConnection connection = null;
    public Option request;
    /**
     * Applied once by applyHeaders for a POST and then cleared.
     */
    public List<Map<String, String>> headers;
    public TransportListener listener;

    @Override
    public boolean execute(Option req) {
        this.request = req;

        // The request's name holds the URL.
        final String url = req.getName();

        // The read timeout comes from the saved index and the connect timeout from the index, both
        // in milliseconds.
        final int readTimeout = this.resolveReadTimeout(req);
        final int connectTimeout = this.resolveConnectTimeout(req);

        // The SSL, URL and socket exceptions caught below are subclasses of IOException, so their
        // catches must stay ahead of the IOException catch to keep their specific error types. A
        // ProtocolException from setting the method falls through to IO_ERROR.
        try {
            this.connection = (HttpURLConnection) new URL(url).openConnection();
            this.applyTimeouts(readTimeout, connectTimeout);
            this.configureTls();

            // For a POST, getOutputStream connects and sends the headers so writeBody can stream
            // the body next. For any other target, getInputStream sends the GET and waits for the
            // response headers.
            if (req.getTarget() == HttpMethod.POST) {
                this.configurePost();

                this.connection.getOutputStream();
            } else {
                this.configureGet();

                this.connection.getInputStream();
            }
        } catch (SslIOException siex) {
            EventDispatcher.instance.logException(siex, LogLevel.ERROR);
            int seed = StringTableG.seed();
            this.notifyError(TransportListener.TransportError.SECURITY_ERROR,
                    StringTableG.decode(81, 4, seed * 3 % seed != 0 ? StringDecoderE.decode(115, "") : ""));
            return false;
        } catch (SSLPeerUnverifiedException | SSLHandshakeException ex) {
            EventDispatcher.instance.logException(ex, LogLevel.ERROR);
            // SSL errors pass the exception's own message to the listener, while URL, timeout and
            // I/O errors pass an empty one.
            this.notifyError(TransportListener.TransportError.SSL_ERROR, ex.getLocalizedMessage());
            return false;
        } catch (MalformedURLException muex) {
            EventDispatcher.instance.logException(muex, LogLevel.ERROR);
            this.notifyError(TransportListener.TransportError.INVALID_URL, "");
            return false;
        } catch (SocketTimeoutException stex) {
            EventDispatcher.instance.logException(stex, LogLevel.ERROR);
            this.notifyError(TransportListener.TransportError.TIMEOUT,
                    "");
            return false;
        } catch (IOException ioex) {
            EventDispatcher.instance.logException(ioex, LogLevel.ERROR);
            this.notifyError(TransportListener.TransportError.IO_ERROR,
                    "");
            return false;
        }

        // True only means the connection was prepared; the response and any later errors arrive
        // through the listener.
        return true;
    }

    /**
     * A negative index means unset: -1 gives 60 000 ms, 15 000 gives 15 000, and 0 is passed on,
     * which HttpURLConnection treats as no timeout.
     */
    public final int resolveConnectTimeout(Option req) {
        try {
            if (req.getIndex() < 0) {
                return 60_000;
            }

            return req.getIndex();
        } catch (TransportException ignored) {
        }
        // Reached only when TransportException is thrown, which leaves a zero timeout, that is, no
        // limit.
        return 0;
    }

    @Override
    public void writeBody(byte[] body) {
        // Only a POST has an open output stream to write to, so any other target fails at once
        // with an unchecked exception before the connection is touched.
        if (this.request.getTarget() != HttpMethod.POST) {
            int seed = StringTableGA.seed();
            throw new RuntimeException(StringTableGA.decode(5, seed * 5 % seed == 0 ? "" : StringDecoderE.decode(110, "")));
        }

        OutputStream os = null;
        try {
            try {
                // Returns the stream opened by execute; closing it before readResponse finishes
                // the request body so the server can answer.
                os = this.connection.getOutputStream();
                os.write(body);
                os.flush();
                os.close();

                // The response is read only after the body is fully written, and the return skips
                // the trailing close because the stream is already closed.
                this.readResponse();
                return;
            } catch (IOException ioex) {
                // An I/O failure is reported to the listener instead of being thrown, and control
                // falls through to the close below.
                EventDispatcher.instance.logException(ioex, LogLevel.ERROR);
                this.notifyError(TransportListener.TransportError.IO_ERROR,
                        "");
            }
        } catch (Throwable ex) {
            // Any other throwable closes the stream before it propagates, including one thrown by
            // a listener callback inside readResponse.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException closeEx) {
                    EventDispatcher.instance.logException(closeEx, LogLevel.ERROR);
                    // the decoded strings below are not used
                    int seed = StringTableGA.seed();
                    StringTableGA.decode(5, seed * 5 % seed != 0 ? StringTableJ.decode("", 120, 10) : "");
                    int seed2 = StringTableGA.seed();
                    StringTableGA.decode(2, seed2 * 5 % seed2 != 0 ? StringTableM.decode(113, 84, "") : "");
                }
            }
            throw ex;
        }
        // Reached only after the IOException path, to release a stream that may still be open.
        if (os != null) {
            try {
                os.close();
            } catch (IOException closeEx) {
                EventDispatcher.instance.logException(closeEx, LogLevel.ERROR);
                int seed = StringTableGA.seed();
                StringTableGA.decode(1, seed * 4 % seed == 0 ? "" : StringTableM.decode(39, 35, ""));
                int seed2 = StringTableGA.seed();
                StringTableGA.decode(4, seed2 * 5 % seed2 != 0 ? StringHelper.decode("", 90) : "");
            }
        }
    }

    @Override
    public void closeConnection() {
        try {
            // Nulling the field makes a repeated call do nothing.
            if (this.connection != null) {
                this.connection.disconnect();
                this.connection = null;
            }
        } catch (TransportException ignored) {
        }
    }

    public final void configureTls() {
        try {
            SslMarker marker = ServiceContainer.getSslMarker();
            // A hostname verifier is installed only when the container's marker is a ServiceHolder
            // and the connection is HTTPS; otherwise the platform default stays.
            if (marker instanceof ServiceHolder) {
                ServiceHolder xxHolder = (ServiceHolder) marker;
                CompositeHostnameVerifier verifier = xxHolder.getService();
                if (this.connection instanceof HttpsURLConnection) {
                    HttpsURLConnection htsConn = (HttpsURLConnection) this.connection;
                    htsConn.setHostnameVerifier(verifier);
                }
            }
        } catch (TransportException ignored) {
        }
    }

    public final void configurePost() throws ProtocolException {
        try {
            int seed = NumberDecoder.seed();
            this.connection.setRequestMethod(NumberDecoder.decode(seed * 4 % seed == 0 ? "" : StringTableGA.decode(38, ""), 5));

            // Headers must be set before execute opens the output stream, because
            // HttpURLConnection rejects request properties once it is connected.
            this.applyHeaders();

            // Both directions are enabled so the body can be written and the response read on the
            // same connection.
            this.connection.setDoInput(true);
            this.connection.setDoOutput(true);
        } catch (TransportException ignored) {
        }
    }

    public final void readResponse() {
        ByteArrayOutputStream bos = null;
        BufferedInputStream bis = null;

        try {
            try {
                // The input stream is opened before the status check, so HttpURLConnection raises
                // an IOException for status 400 or above. Those responses end on the IO_ERROR
                // path, and the HTTP_ERROR branch sees only other non-200 codes.
                bis = new BufferedInputStream(this.connection
                        .getInputStream());

                final int responseCode, contentLength;

                responseCode = this.connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    contentLength = this.connection.getContentLength();

                    ByteBuffer buffer = null;
                    // A known Content-Length gets an exact-size buffer; for example, 4096
                    // allocates 4096 bytes up front. A length of -1 (unknown) collects into a
                    // growing stream instead. If more bytes arrive than announced, the buffer
                    // overflows and the error leaves through the Throwable handler.
                    if (contentLength < 0) {
                        bos = new ByteArrayOutputStream();
                    } else {
                        buffer = ByteBuffer.allocate(contentLength);
                    }

                    // A first progress call at zero lets the listener show the total before any
                    // data arrives.
                    this.notifyProgress(contentLength, 0);

                    byte[] chunk = new byte[1024];
                    int readLength = -1;
                    int cumulative = 0;
                    // Reads up to 1024 bytes at a time and reports the running total after each
                    // read. For example, reads of 1024, 1024 and 452 bytes report totals 1024,
                    // 2048 and 2500.
                    while ((readLength = bis.read(chunk)) != -1) {
                        cumulative += readLength;
                        if (buffer != null) {
                            buffer.put(chunk, 0, readLength);
                        } else if (bos != null) {
                            bos.write(chunk, 0, readLength);
                        }
                        this.notifyProgress(contentLength, cumulative);
                    }

                    bis.close();

                    // The growing stream is wrapped only when the length is unknown, so both
                    // length cases hand the listener a ByteBuffer.
                    if (buffer == null && bos != null) {
                        buffer = ByteBuffer.wrap(bos.toByteArray());
                    }

                    this.notifyComplete(buffer);
                } else {
                    // The status code itself becomes the error message, for example "204".
                    this.notifyError(TransportListener.TransportError.HTTP_ERROR,
                            String.valueOf(responseCode));
                }
            } catch (IOException ioex) {
                EventDispatcher.instance.logException(ioex, LogLevel.ERROR);
                this.notifyError(TransportListener.TransportError.IO_ERROR,
                        "");
                // On I/O failure the stream is closed here and the method returns early, skipping
                // the final close.
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException closeEx) {
                        EventDispatcher.instance.logException(closeEx, LogLevel.ERROR);
                        // the decoded strings below are not used
                        int seed = StringDecoder.seed();
                        StringDecoder.decode(seed * 2 % seed != 0 ? NumberDecoder.decode("", 33) : "", 102, 2);
                        int seed2 = StringDecoder.seed();
                        StringDecoder.decode(seed2 * 5 % seed2 != 0 ? StringHelper.decode("", 111) : "", 97, 3);
                    }
                }
                return;
            }
        } catch (Throwable ex) {
            // Unchecked failures, such as a buffer overflow or a listener exception, close the
            // stream and then propagate.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException closeEx) {
                    EventDispatcher.instance.logException(closeEx, LogLevel.ERROR);
                    int seed = StringDecoder.seed();
                    StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringTableG.decode(91, 87, ""), 116, 4);
                    int seed2 = StringDecoder.seed();
                    StringDecoder.decode(seed2 * 2 % seed2 == 0 ? "" : StringDecoderE.decode(47, ""), 26, 3);
                }
            }
            throw ex;
        }

        // Runs after both the 200 path, which already closed the stream, and the non-200 path,
        // which did not. bis is non-null here because getInputStream succeeded.
        try {
            bis.close();
        } catch (IOException closeEx) {
            EventDispatcher.instance.logException(closeEx, LogLevel.ERROR);
            int seed = StringDecoder.seed();
            StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringTableG.decode(102, 82, ""), 6, 2);
            int seed2 = StringDecoder.seed();
            StringDecoder.decode(seed2 * 5 % seed2 == 0 ? "" : StringTableJ.decode("", 87, 98), 61, 4);
        }
    }

    public final void applyHeaders() {
        try {
            // The session header is set first, so a caller header with the same name replaces it,
            // and a later map replaces an earlier one for a repeated key.
            this.addSessionHeader();

            // With no caller headers, only the session header is sent.
            if (this.headers == null || this.headers.size() <= 0) {
                return;
            }

            for (Map<String, String> header : this.headers) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    String k = entry.getKey();
                    String v = entry.getValue();

                    // Pairs with a null or empty key or value are skipped, not sent.
                    if (k == null || k.length() <= 0
                            || v == null || v.length() <= 0) {
                        continue;
                    }

                    this.connection.setRequestProperty(k, v);
                }
            }
            // setHeaders keeps the caller's reference, so this clears the caller's own list.
            // Headers therefore apply to one request only, and a list that cannot be modified
            // throws here.
            this.headers.clear();
        } catch (TransportException ignored) {
        }
    }

    public final void addSessionHeader() {
        try {
            int seed = NumberDecoder.seed();
            // The value is the session id from preferences, read again for each request.
            this.connection.setRequestProperty(NumberDecoder.decode(seed * 3 % seed != 0 ? StringDecoderE.decode(41, "") : "", 4)
                    , Preferences.getInstance().getSessionId());
        } catch (TransportException ignored) {
        }
    }

    public final void configureGet() throws ProtocolException {
        try {
            int seed = StringDecoder.seed();
            this.connection.setRequestMethod(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringTableGA.decode(51, ""), 71, 5));

            this.connection.setDoInput(true);
            // A GET sends no body, so output stays disabled.
            this.connection.setDoOutput(false);
        } catch (TransportException ignored) {
        }
    }

    @Override
    public void setHeaders(List<Map<String, String>> headers) {
        try {
            this.headers = headers;
        } catch (TransportException ignored) {
        }
    }

    @Override
    public void setListener(TransportListener l) {
        try {
            this.listener = l;
        } catch (TransportException ignored) {
        }
    }

    public final void notifyProgress(int maxval, int progress) {
        try {
            if (this.listener != null) {
                // The fraction done, or -1 when the total is unknown or zero; for example, 1024 of
                // 4096 gives 0.25.
                float rounded = -1;
                if (maxval > 0) {
                    rounded = ((float) progress) / (float) maxval;
                }
                this.listener.onProgress(this, rounded, maxval, progress);
            }
        } catch (TransportException ignored) {
        }
    }

    public final void notifyComplete(ByteBuffer buffer) {
        try {
            if (this.listener != null) {
                // Passes the stored request along so the listener can match the response to it.
                this.listener.onResponse(this, this.request, buffer);
            }
        } catch (TransportException ignored) {
        }
    }

    public final void notifyError(TransportListener.TransportError type, String message) {
        try {
            if (this.listener != null) {
                // With no listener set, errors go unreported beyond the log entries the callers
                // write.
                this.listener.onError(this, this.request, type, message);
            }
        } catch (TransportException ignored) {
        }
    }

    /**
     * Works like resolveConnectTimeout but uses the saved index: a negative value gives 60 000 ms,
     * and 0 means no read timeout.
     */
    public final int resolveReadTimeout(Option req) {
        try {
            if (req.getSavedIndex() < 0) {
                return 60_000;
            }

            return req.getSavedIndex();
        } catch (TransportException ignored) {
        }
        return 0;
    }

    public final void applyTimeouts(int read, int connect) {
        try {
            // Must run before execute's stream calls open the connection, because the timeouts
            // govern the connect and the reads that follow it.
            this.connection.setConnectTimeout(connect);
            this.connection.setReadTimeout(read);
        } catch (TransportException ignored) {
        }
    }
}
