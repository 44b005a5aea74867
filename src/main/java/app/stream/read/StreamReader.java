package app.stream.read;

/** The stream reader that the service registry holds (ServiceRegistry.setReporter, getReporter). */
public interface StreamReader {
}
