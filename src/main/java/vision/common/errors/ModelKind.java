package vision.common.errors;

/**
 * The kind of a remote model, by which app.remote.RemoteModel names a model that was given no name. No kind is
 * named by the app's code.
 */
public enum ModelKind {
}
