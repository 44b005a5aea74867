package app.analytics;

public class AnalyticsRuntimeException extends RuntimeException {
}
