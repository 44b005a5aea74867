// Stand-in for the Play services measurement SDK's AppMeasurementSdk, which no registry serves here:
// written from its callers in analytics.bridge. Logged events go to the registered listeners.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppMeasurementSdk {

    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestamp);
    }

    private final List<OnEventListener> listeners = new CopyOnWriteArrayList<>();

    public void registerOnMeasurementEventListener(OnEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void logEvent(String origin, String name, Bundle params) {
        long now = System.currentTimeMillis();
        for (OnEventListener listener : listeners) {
            listener.onEvent(origin, name, params, now);
        }
    }
}
