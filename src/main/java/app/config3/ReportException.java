package app.config3;

public class ReportException extends RuntimeException {
}
