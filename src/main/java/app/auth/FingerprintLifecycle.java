/*
 * Hooks fingerprint support into the app lifecycle. When an activity becomes ready, it builds a
 * FingerprintAuth for that activity and registers it with the service container as a token
 * provider under a looked-up key. Every other lifecycle callback is left empty.
 */
package app.auth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.core3.AppLifecycleCallbacks;
import app.core3.ServiceContainer;
import app.api.ClientApi;
import decoding.StringDecoderE;

public class FingerprintLifecycle implements AppLifecycleCallbacks {
    /**
     * Replaced on each onActivityReady call, so it holds the instance built for the most recent
     * ready activity.
     */
    public FingerprintAuth fingerprintAuth;


    @Override
    public void onAppReady(Application application) {

    }

    @Override
    public void onActivityReady(Activity activity) {
        try {
            fingerprintAuth = new FingerprintAuth(activity);
            ClientApi i = ServiceContainer.instance();

            i.setTokenProvider(StringDecoderE.decode(3, ""), fingerprintAuth);
        } catch (FingerprintException f) { return; }
    }

    @Override
    public void onActivityIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) {  }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) { }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResultHandled(Activity activity, int requestCode, int resultCode, Intent data) {

    }
}
