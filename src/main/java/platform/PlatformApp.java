package platform;

/**
 * The app as the platform's components know it: a component container hands it, under this class,
 * to the factories that need it (analytics.bridge.AnalyticsRegistrar).
 */
public final class PlatformApp {
}
