package app.concurrent;

/**
 * The type of a remote model (app.remote.RemoteModel), which its equality, hash and description take in. No type
 * is named by the app's code.
 */
public enum ModelOptions {
}
