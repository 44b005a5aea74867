package app.cache;

/**
 * A source that the service registry keeps under a request name (ServiceRegistry.register and lookup);
 * the bridge registers its token providers as one, answering the current token.
 */
public interface Source {
    String getName();
}
