package app.analytics;

public class AnalyticsSetupException extends RuntimeException {
}
