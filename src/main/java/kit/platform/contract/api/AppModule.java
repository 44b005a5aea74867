package kit.platform.contract.api;

/**
 * A module that the application hands the SDK at its start (VTUserApplicationSmart.modules). The modules that
 * hear the app's lifecycle are {@link app.core3.AppLifecycleCallbacks}.
 */
public interface AppModule {
}
