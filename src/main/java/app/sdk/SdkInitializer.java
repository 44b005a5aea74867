/*
 * Static entry points that start, initialize and finish SDK setup, each handing the work to one
 * setup class and discarding any SetupException it throws. initWithActivity runs ActivityStarter
 * and finishSetup runs ActivityFinisher on the given activity. init keeps only the modules that
 * hear the app's lifecycle and passes them with the application and metadata to SdkSetup, which
 * wires them into the shared AppSession.
 */
package app.sdk;

import android.app.Application;

import com.dorlevan.xpressplug.VTCommonActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core3.AppLifecycleCallbacks;
import kit.platform.contract.api.AppModule;
import app.sdk.setup.ActivityFinisher;
import app.sdk.setup.ActivityStarter;
import app.sdk.setup.SdkSetup;

public final class SdkInitializer {

    public static void initWithActivity(final VTCommonActivity activity) {
        // Only SetupException is swallowed; any other runtime exception from ActivityStarter
        // reaches the caller.
        try {
            new ActivityStarter(activity).start();
        } catch (SetupException e) {
        }
    }

    /**
     * The plugins argument may be null; SdkSetup substitutes an empty list. Of the application's modules, those
     * that hear the app's lifecycle are handed on.
     */
    public static void init(final Application application,
                            final Map<String, String> meta,
                            final List<? extends AppModule> modules) {
        try {
            // Stays null only when modules is null; a non-null list with no lifecycle modules
            // yields an empty list instead.
            List<AppLifecycleCallbacks> plugins = null;
            if (modules != null) {
                plugins = new ArrayList<>();
                for (AppModule module : modules) {
                    // Modules that don't implement AppLifecycleCallbacks are dropped: three
                    // modules with one lifecycle listener among them give a one-element list.
                    if (module instanceof AppLifecycleCallbacks) {
                        plugins.add((AppLifecycleCallbacks) module);
                    }
                }
            }
            new SdkSetup(application, meta, plugins).start();
        } catch (SetupException e) {
        }
    }

    public static void finishSetup(final VTCommonActivity activity) {
        try {
            new ActivityFinisher(activity).finish();
        } catch (SetupException e) {
        }
    }
}
