package app.archive;

/** The default provider that the service registry puts into Globals.listener (ServiceRegistry.setDefaultProvider). */
public interface DefaultProvider extends Callback {
}
