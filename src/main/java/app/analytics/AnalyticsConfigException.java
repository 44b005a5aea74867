package app.analytics;

public class AnalyticsConfigException extends RuntimeException {
}
