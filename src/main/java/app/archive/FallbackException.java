package app.archive;

import app.remote3.ConnectionFactory;

/**
 * The connection factory that the registry hands to the channels (ServiceRegistry.getFactory): it opens a
 * connection to a host and port with its key vectors, as {@link ConnectionFactory} does.
 */
public interface FallbackException extends ConnectionFactory {
}
