package app.codec4;

import app.prefs.ServiceRegistry;
import app.records.HttpTransport;
import app.records.Option;
import app.records.TransportListener;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's HTTP transport as a test answers it (the app's own, app.bridge5.HttpConnection, stops at the HTTP method's
 * name, a hidden string): each posted address and body is kept, and the answer given (null: a failed connection) is
 * handed back to the transport's listener.
 */
public final class AnsweringTransport implements HttpTransport {

    public static final List<String> posted = new ArrayList<>();

    private final String answer;
    private TransportListener listener;
    private Option request;

    private AnsweringTransport(String answer) {
        this.answer = answer;
    }

    /** Makes the registry's connection factory hand out transports that give this answer. */
    public static void answer(String answer) {
        ServiceRegistry.registerConnectionFactory(() -> new AnsweringTransport(answer));
    }

    @Override public boolean execute(Option option) { request = option; return true; }
    @Override public void closeConnection() {}
    @Override public void setHeaders(List<Map<String, String>> headers) {}
    @Override public void setListener(TransportListener transportListener) { listener = transportListener; }

    @Override
    public void writeBody(byte[] body) {
        posted.add(request.getName() + " " + new String(body, StandardCharsets.UTF_8));
        if (answer == null) {
            listener.onError(this, request, TransportListener.TransportError.CONNECT_FAILED, "");
        } else {
            listener.onResponse(this, request, ByteBuffer.wrap(answer.getBytes(StandardCharsets.UTF_8)));
        }
    }
}
