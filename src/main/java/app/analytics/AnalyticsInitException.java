package app.analytics;

public class AnalyticsInitException extends RuntimeException {
}
