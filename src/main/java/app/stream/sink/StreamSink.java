package app.stream.sink;

/** The stream sink that the service registry holds (ServiceRegistry.setSink, getSink). */
public interface StreamSink {
}
