package app.records;

import java.util.List;
import java.util.Map;

/** One HTTP exchange: execute opens the request, writeBody sends the body and reads the answer into the listener. */
public interface HttpTransport {

    enum HttpMethod { GET, POST }

    boolean execute(Option request);

    void writeBody(byte[] body);

    void closeConnection();

    void setHeaders(List<Map<String, String>> headers);

    void setListener(TransportListener listener);
}
