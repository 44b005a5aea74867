package app.prefs;

/** A fault while the process session runs a step, which the session catches. */
public class SessionException extends RuntimeException {
}
