package analytics;

import android.content.Context;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import platform.PlatformApp;
import platform.events.EventSubscriber;

/**
 * The analytics instance that analytics.bridge.AnalyticsRegistrar makes for the platform's
 * components: one per process, over the measurement SDK on which the bridges of analytics.bridge
 * register their forwarders.
 */
public final class AnalyticsProvider {

    private static AnalyticsProvider instance;

    public final AppMeasurementSdk sdk;

    private AnalyticsProvider(AppMeasurementSdk sdk) {
        this.sdk = sdk;
    }

    public static synchronized AnalyticsProvider getInstance(PlatformApp app, Context context, EventSubscriber subscriber) {
        if (instance == null) {
            instance = new AnalyticsProvider(new AppMeasurementSdk());
        }
        return instance;
    }
}
