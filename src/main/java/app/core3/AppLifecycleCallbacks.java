/*
 * Extends Android's activity lifecycle callbacks and AppModule with four hooks. They cover an
 * activity receiving an intent, an activity becoming ready, a handled activity result (two int
 * codes plus the result Intent), and the application becoming ready.
 */
package app.core3;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import kit.platform.contract.api.AppModule;

public interface AppLifecycleCallbacks extends Application.ActivityLifecycleCallbacks, AppModule {
    void onActivityIntent(Activity activity, Intent intent);

    void onActivityReady(Activity activity);

    void onActivityResultHandled(Activity activity, int code, int result, Intent data);

    void onAppReady(Application application);

}
