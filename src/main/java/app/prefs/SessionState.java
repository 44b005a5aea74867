package app.prefs;

/** The running session as the debug tools are handed it (ServiceRegistry.getSessionState). */
public interface SessionState {
}
