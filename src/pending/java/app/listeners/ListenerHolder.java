package app.listeners;

import android.app.Activity;

import app.error.network.LifecycleCallback;
import app.core3.ServiceContainer;
import app.api.ClientApi;
import app.pipeline.TokenProvider;

public class ListenerHolder implements TokenProvider {

    public static ListenerHolder instance;

    public ListenerHolder(Activity activity) {
        registerListener();
    }

    public static ListenerHolder getInstance(Activity activity) {
        try {
            if (instance == null) {
                instance = new ListenerHolder(activity);
            }
            return instance;
        } catch (SingletonError e) {
            return null;
        }
    }

    @Override
    public boolean isValid(String token) {
        return false;
    }

    @Override
    public String getToken() {
        return "1";
    }

    @Override
    public String getSecret() {
        return null;
    }

    public final void registerListener() {
        try {
            ClientApi client = ServiceContainer.instance();
            client.setPipeline(new LifecycleCallback(this));
        } catch (SingletonError e) {
        }
    }
}
