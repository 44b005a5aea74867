package app.core.pages.keys;

import android.app.Activity;

import java.lang.ref.WeakReference;

// The activity that the app's dialogs are shown on: the main activity registers itself when it is created.
public final class DialogManager {
    private static WeakReference<Activity> host = new WeakReference<>(null);

    public static void register(Activity activity) {
        host = new WeakReference<>(activity);
    }
}
