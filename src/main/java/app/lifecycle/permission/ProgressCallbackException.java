package app.lifecycle.permission;

/** A fault of the permission bridge, which the bridge catches. */
public class ProgressCallbackException extends RuntimeException {
}
