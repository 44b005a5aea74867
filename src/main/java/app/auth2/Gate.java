package app.auth2;

/** The settings gate that the service registry holds (ServiceRegistry.setSettings, getSettings). */
public interface Gate {
}
