package app.records;

/** A request for an HttpTransport: method, address, timeout in milliseconds (negative: the default) and body. */
public class Option {
    private final HttpTransport.HttpMethod target;
    private final String name;
    private final int timeout;
    private final String payload;

    public Option(HttpTransport.HttpMethod target, String name, int timeout, String payload) {
        this.target = target;
        this.name = name;
        this.timeout = timeout;
        this.payload = payload;
    }

    public HttpTransport.HttpMethod getTarget() {
        return this.target;
    }

    public String getName() {
        return this.name;
    }

    /** The connect timeout. */
    public int getIndex() {
        return this.timeout;
    }

    /** The read timeout. */
    public int getSavedIndex() {
        return this.timeout;
    }

    public String getPayload() {
        return this.payload;
    }
}
