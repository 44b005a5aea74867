package app.listeners;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.error.gps.LogSink;

import tables.StringTableGA;

import decoding.StringDecoder;
import decoding.StringTableJ;

import app.core3.AppLifecycleCallbacks;
import app.core3.ServiceContainer;
import app.api.ClientApi;
import app.codec.EventBroker;

public class ActivityListener implements AppLifecycleCallbacks {

    @Override
    public void onActivityResultHandled(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityReady(Activity activity) {

        try {
            EventBroker broker = ServiceContainer.getEventBroker();
            int seed = StringTableGA.seed();
            broker.addCallback(StringTableGA.decodeSelfDestructing(1,
                    seed * 2 % seed == 0 ? ""
                    : StringDecoder.decodeSelfDestructing("", 120, 66)), new LogSink());
            ClientApi client = ServiceContainer.instance();
            seed = StringTableGA.seed();
            client.setTokenProvider(StringTableGA.decodeSelfDestructing(3,
                    seed * 5 % seed == 0 ? ""
                    : StringTableJ.decodeSelfDestructing("", 17, 83)), ListenerHolder.getInstance(activity));
        } catch (RegisterError e) {
        }

    }

    @Override
    public void onAppReady(Application application) {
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
