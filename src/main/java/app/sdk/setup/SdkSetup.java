/*
 * Holds the application, metadata and lifecycle plugins, then start checks them and wires them
 * into the AppSession singleton. When a listener is set, a missing application or missing metadata
 * is reported to it as an error code instead of setup running. Otherwise the session gets the
 * application, is registered as an observer, receives activity callbacks, metadata and plugins, is
 * initialized, and application creation is dispatched before the listener hears onFinish. The
 * listener is a public field that the constructor leaves unset, so it has to be assigned before
 * start for any report to arrive.
 */
package app.sdk.setup;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core3.AppLifecycleCallbacks;
import app.core.sdk.R;
import app.core2.ActivityEvents;
import app.core2.AppSession;
import app.prefs.ServiceRegistry;
import strings.StringDecoder;
import text.StringTableG;

public final class SdkSetup {
    public Application application;
    public Map<String, String> metadata;
    public List<AppLifecycleCallbacks> plugins;
    /**
     * Checked for null before every call that start makes on it.
     */
    public SetupCallback listener;

    public interface SetupCallback {
        void onFinish();

        void onError(int code, String message);
    }

    public SdkSetup(
            final Application application,
            final Map<String, String> metadata,
            final List<AppLifecycleCallbacks> plugins) {
        configure(application, metadata, plugins);
    }

    public final void configure(
            final Application application,
            final Map<String, String> metadata,
            final List<AppLifecycleCallbacks> plugins) {
        try {
            this.application = application;
            this.metadata = metadata;
            // A null list is replaced by a new empty list, so setProfiles in start gets an empty
            // list rather than null after construction.
            if (plugins != null) {
                this.plugins = plugins;
            } else {
                this.plugins = new ArrayList<>();
            }
        } catch (final ConfigFailure e) {
        }
    }

    public void start() {
        try {
            // The application is checked first, so with both application and metadata null the
            // error code is 10007, not 10009.
            if (application == null && listener != null) {
                SetupCallback callback = listener;
                // The message for 10007 is decoded at run time through StringDecoder rather than
                // read from resources.
                int key = StringDecoder.key();
                callback.onError(10007, StringDecoder.decode(5,
                        key * 3 % key != 0
                                ? StringTableG.decode(15, 111, "39&&=)tjgnl'78p6w`-n+;%fk|j> 0%q4v2j")
                                : "^eu3fxn~o%i{~}}t{i),(i!:!!x515d%/m>&:5"));
            } else if (metadata == null && listener != null) {
                // The message comes from the application's resources; the application is non-null
                // here because with a listener set the first branch takes the null case.
                listener.onError(10009, application.getString(R.string.xpressplug_err10009));
            } else {
                // These steps all run on the one AppSession instance: the application is set first
                // and initSdk runs only after metadata and plugins are loaded.
                AppSession.getInstance().setApplication(application);
                ServiceRegistry.registerObserver(AppSession.getInstance());
                AppSession.getInstance().setHost(createActivityCallbacks(application));
                AppSession.getInstance().loadConstants(metadata);
                AppSession.getInstance().setProfiles(plugins);
                AppSession.getInstance().initSdk();
                // Dispatched after initSdk returns, and onFinish follows, so the listener hears of
                // completion last.
                ActivityEvents.dispatchApplicationCreated(application);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        } catch (final ConfigFailure e) {
        }
    }

    /**
     * Builds an ActivityListener whose attach forwards the activity to ActivityEvents and whose
     * tag is the application's package name.
     */
    public static AppSession.ActivityListener createActivityCallbacks(
            final Application application) {
        try {
            return new AppSession.ActivityListener() {
                @Override
                public void attach(final Activity activity) {
                    ActivityEvents.dispatchMainThreadReady(activity);
                }

                @Override
                public String getTag() {
                    try {
                        return application.getPackageName();
                    } catch (final ConfigFailure e) {
                        // A ConfigFailure while reading the package name yields a null tag.
                        return null;
                    }
                }
            };
        } catch (final ConfigFailure e) {
            return null;
        }
    }
}
