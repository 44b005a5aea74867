package app.core.engine.runtime;

// The runtime state that the session names in a static field.
public class RuntimeState {
}
