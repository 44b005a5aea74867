package app.bridge4;

import com.dorlevan.lambda.Context;

import app.bridge.request.store.RegisterStore;

public class NoOpCallbacks implements RegisterStore {
    @Override
    public Context findRegister(Context context, String key, String chain) {
        return null;
    }

    @Override
    public void setRegister(Context context, String key, String chain, int segment) {
    }

    @Override
    public void updateRegister(Context context, String key, String chain, int segment) {
    }

    @Override
    public void clearAll() {
    }

    @Override
    public Context getRegister(Context context, String key, String chain) {
        return null;
    }

    @Override
    public void removeRegister(String key) {
    }
}
