/*
 * Application lifecycle callbacks in which only onActivityReady does any work. On each call it
 * builds a new SdkSetup, which registers the evaluator plugins as a side effect of its
 * constructor. It then registers that SdkSetup with the client API as the token provider under a
 * key produced by StringTableA.decode. Every other callback has an empty body.
 */
package m0.b.s0.a.setup;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import decoding.NumberDecoder;

import tables.StringTableA;

import app.core3.AppLifecycleCallbacks;
import app.core3.ServiceContainer;
import app.api.ClientApi;

public class SetupActivityCallbacks implements AppLifecycleCallbacks {

    @Override
    public void onActivityIntent(Activity activity, Intent intent) {}

    @Override
    public void onActivityResultHandled(Activity activity, int resultCode, int resultFlag, Intent resultData) { }

    @Override
    public void onAppReady(Application app) {}

    @Override
    public void onActivityReady(Activity activity) {
        try {
            // Building SdkSetup here runs its evaluator registrations again each time an activity
            // becomes ready.
            SdkSetup tokenProvider = new SdkSetup();
            ClientApi restApi = ServiceContainer.getClientApi();

            int seed = StringTableA.seed();
            String key = StringTableA.decode(4, 93, seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 82));
            // The provider is registered under the decoded key, so whatever looks up tokens by
            // that key receives this SdkSetup.
            restApi.setTokenProvider(key, tokenProvider);
        } catch (SetupException e) {
            // ignore exceptions
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

}
