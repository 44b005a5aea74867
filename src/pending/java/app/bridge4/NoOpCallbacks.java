package app.bridge4;

import com.dorlevan.lambda.Context;

import app.bridge.request.store.RegisterStore;

public class NoOpCallbacks implements RegisterStore {
    @Override
    public Context fetch(Context context, String key, String chain) {
        return null;
    }

    @Override
    public void save(Context context, String key, String chain, int segment) {
    }

    @Override
    public void update(Context context, String key, String chain, int segment) {
    }

    @Override
    public void clearAll() {
    }

    @Override
    public Context fetchOrCreate(Context context, String key, String chain) {
        return null;
    }

    @Override
    public void removeRegister(String key) {
    }
}
