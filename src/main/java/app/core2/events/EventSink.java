package app.core2.events;

import app.core2.events.pipeline.SinkPipeline;

// A sink that the configuration names by its address; events reach it through its pipeline.
public class EventSink {
    public final String address;
    public final SinkPipeline pipeline;

    public EventSink(String address, SinkPipeline pipeline) {
        this.address = address;
        this.pipeline = pipeline;
    }
}
