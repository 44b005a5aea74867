package app.crash.report.model;

public class PairException extends RuntimeException {
}
