package app.prefs;

/** A fault raised while the service registry keeps or hands out a service: the registry's getters answer null then. */
public class RegistryException extends RuntimeException {
}
