package app.handler;

/** The handler service that the service registry holds (ServiceRegistry.setHandler, getHandler). */
public interface Handler {
}
