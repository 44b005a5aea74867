package app.scan;

/** Gives a name on request, registered under an id (app.prefs.ServiceRegistry.registerCallback, app.bridge8.Dispatcher). */
public interface NameProvider {
    String getName();
}
