package app.report;

public class HceErrorXG extends RuntimeException {
}
