package app.report;

public class HceErrorXM extends RuntimeException {
}
