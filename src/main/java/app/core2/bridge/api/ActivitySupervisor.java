package app.core2.bridge.api;

/**
 * The supervisor of the app's activities that the session registers in the service registry when it loads
 * (AppSession's static part); its callers use none of its members.
 */
public final class ActivitySupervisor {
}
