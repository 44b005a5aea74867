package app.visa.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import decoding.StringDecoder;

import app.core3.AppLifecycleCallbacks;
import app.core3.ServiceContainer;
import app.api.ClientApi;

import app.strings.StringHelper;

import app.visa.bridge.intent.AnimateLauncher;

public class VisaBridge implements AppLifecycleCallbacks {

    public Activity activity;

    public final void sendActivityEvent() {

        try {
            ClientApi client = ServiceContainer.instance();
            client.setEvaluator(new AnimateLauncher(activity));
        } catch (BridgeError e) {
        }
    }

    public final void requestConfig() {

        try {
            ClientApi client = ServiceContainer.instance();
            int seed = StringHelper.randomOneToSeventyFive();
            String apiKeyFour = StringHelper.transformStringTable(seed * 5 % seed == 0 ? ""
                    : StringDecoder.decodeSelfDestructing("", 93, 12), 3);
            client.setTokenProvider(apiKeyFour, new NoOpHandler());
        } catch (BridgeError e) {
        }

    }

    @Override
    public void onActivityReady(Activity activity) {

        try {
            this.activity = activity;
            requestConfig();
            sendActivityEvent();
        } catch (BridgeError e) {
        }
    }

    @Override
    public void onAppReady(Application application) {
    }

    @Override
    public void onActivityResultHandled(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

}
