package app.report;

public class HceErrorXK extends RuntimeException {
}
