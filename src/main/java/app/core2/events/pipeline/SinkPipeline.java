package app.core2.events.pipeline;

import app.core2.events.io.format.EventFormatter;
import app.core2.events.pipeline.transport.SinkTransport;

// Formats an event, then hands it to the transport.
public class SinkPipeline {
    public final EventFormatter formatter;
    public final SinkTransport transport;

    public SinkPipeline(EventFormatter formatter, SinkTransport transport) {
        this.formatter = formatter;
        this.transport = transport;
    }
}
