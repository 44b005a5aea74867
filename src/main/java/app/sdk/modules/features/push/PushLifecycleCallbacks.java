package app.sdk.modules.features.push;

import kit.platform.contract.api.AppModule;

/** The push feature's module, which the application hands the SDK at its start (VTUserApplicationSmart.modules). */
public class PushLifecycleCallbacks implements AppModule {
}
