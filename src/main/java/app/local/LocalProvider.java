package app.local;

/** The local provider service that the service registry holds (ServiceRegistry.setProvider, getProvider). */
public interface LocalProvider {
}
