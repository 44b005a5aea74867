// Stand-in for Firebase Analytics (firebase-analytics is not served here), written from app.analytics, its
// caller: one instance per process; events and user properties are sent nowhere: it keeps the last of each
// event name and each user property, so that a test can see them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Map<String, Bundle> events = new HashMap<>();
    public final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }

    public void logEvent(String name, Bundle params) {
        events.put(name, params);
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
