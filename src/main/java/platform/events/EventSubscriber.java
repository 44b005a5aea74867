package platform.events;

/**
 * Subscribes to the platform's events; a component container hands it, under this type, to the
 * factories that need it (analytics.bridge.AnalyticsRegistrar).
 */
public interface EventSubscriber {
}
