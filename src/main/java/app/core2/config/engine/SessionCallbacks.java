package app.core2.config.engine;

// The session as the configuration engine calls it back.
public interface SessionCallbacks {
}
