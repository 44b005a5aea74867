package app.errors2;

/** Hears whether the permissions that were asked for were granted. */
public interface PermissionRequest2 {

    enum SyncEvent { GRANTED, DENIED }

    void onResult(SyncEvent event);
}
