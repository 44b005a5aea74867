package app.core2.modules;

// A module that the session starts with.
public interface Module {
}
