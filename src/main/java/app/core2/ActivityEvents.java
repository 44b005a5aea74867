/*
 * Sends application and activity lifecycle events to every component returned by
 * AppSession.getInstance().getComponents(), with one static method per event. Each method reads
 * the component list again on every call. Except for dispatchMainThreadReady, each calls the
 * matching AppLifecycleCallbacks method in iteration order on the calling thread. A
 * LifecycleException from any component ends that loop, so later components miss the event, and
 * the exception is swallowed. Any other exception reaches the caller.
 */
package app.core2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.core3.AppLifecycleCallbacks;
import app.core3.Startable;

/**
 * This class dispatches the lifecycle events of the current activity
 * and the application to the registered {@link AppLifecycleCallbacks}.
 */
public final class ActivityEvents {

    /**
     * The catch wraps the whole loop, so one component throwing LifecycleException stops
     * onAppReady for every component after it.
     */
    public static void dispatchApplicationCreated(final Application app) {
        try {
            for (final AppLifecycleCallbacks callback : AppSession.getInstance().getComponents()) {
                callback.onAppReady(app);
            }
        } catch (LifecycleException ignored) {}
    }

    public static void dispatchMainThreadReady(final Activity activity) {
        try {
            // A Handler on the main looper makes the posted tasks run on the UI thread, in posting
            // order, even when this method is called from another thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            for (final AppLifecycleCallbacks callback : AppSession.getInstance().getComponents()) {
                // Each component gets its own task with its own try, so a LifecycleException in
                // one task does not affect the others. The outer catch covers only reading the
                // list and posting.
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            // With a non-null activity every component gets onActivityReady. With
                            // null, only components that also implement Startable are started, and
                            // the rest do nothing.
                            if (activity != null) {
                                callback.onActivityReady(activity);
                            } else if (callback instanceof Startable) {
                                ((Startable) callback).start();
                            }
                        } catch (LifecycleException ignored) {}
                    }
                });
            }
        } catch (LifecycleException ignored) { }
    }

    public static void dispatchActivityResumed(Activity activity) {
        try {
            for (AppLifecycleCallbacks callback : AppSession.getInstance().getComponents()) {
                callback.onActivityResumed(activity);
            }
        } catch (LifecycleException ignored) {}
    }

    public static void dispatchActivityStopped(Activity activity) {
        try {
            for (AppLifecycleCallbacks callback : AppSession.getInstance().getComponents()) {
                callback.onActivityStopped(activity);
            }
        } catch (LifecycleException ignored) {}
    }

    public static void dispatchActivityStarted(Activity activity) {
        try {
            for (AppLifecycleCallbacks callback : AppSession.getInstance().getComponents()) {
                callback.onActivityStarted(activity);
            }
        } catch (LifecycleException ignored) {}
    }

    public static void dispatchActivityPaused(Activity activity) {
        try {
            for (AppLifecycleCallbacks callback : AppSession.getInstance().getComponents()) {
                callback.onActivityPaused(activity);
            }
        } catch (LifecycleException ignored) {}
    }

    public static void dispatchActivityDestroyed(Activity activity) {
        try {
            for (AppLifecycleCallbacks callback : AppSession.getInstance().getComponents()) {
                callback.onActivityDestroyed(activity);
            }
        } catch (LifecycleException ignored) {}
    }

    /**
     * Components receive the same outState bundle in turn, so values one writes are visible to
     * those after it.
     */
    public static void dispatchActivitySaveInstanceState(Activity activity, Bundle outState) {
        try {
            for (AppLifecycleCallbacks callback : AppSession.getInstance().getComponents()) {
                callback.onActivitySaveInstanceState(activity, outState);
            }
        } catch (LifecycleException ignored) {}
    }

    public static void dispatchActivityCreated(Activity activity, Bundle bundle) {
        try {
            for (AppLifecycleCallbacks callback : AppSession.getInstance().getComponents()) {
                callback.onActivityCreated(activity, bundle);
            }
        } catch (LifecycleException ignored) {}
    }

    public static void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            for (AppLifecycleCallbacks callback : AppSession.getInstance().getComponents()) {
                callback.onActivityResultHandled(activity, requestCode, resultCode, data);
            }
        } catch (LifecycleException ignored) {
        }
    }

    public static void dispatchNewIntent(Activity activity, Intent intent) {
        try {
            for (AppLifecycleCallbacks callback : AppSession.getInstance().getComponents()) {
                callback.onActivityIntent(activity, intent);
            }
        } catch (LifecycleException ignored) { }
    }
}
