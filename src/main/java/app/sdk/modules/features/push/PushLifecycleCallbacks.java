package app.sdk.modules.features.push;

import app.cache.core.ActivityTracker;
import kit.platform.contract.api.AppModule;

/**
 * The push feature's module, which the application hands the SDK at its start (VTUserApplicationSmart.modules): the
 * push part's lifecycle callbacks (ActivityTracker), which set up the marketing SDK once an activity is ready.
 */
public class PushLifecycleCallbacks extends ActivityTracker implements AppModule {
}
