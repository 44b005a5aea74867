package app.remote;

/**
 * Concrete RemoteModel with no members of its own; RemoteEntryFactory registers it.
 */
public final class RemoteModelImpl extends RemoteModel {
}
