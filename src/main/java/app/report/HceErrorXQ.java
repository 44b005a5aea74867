package app.report;

public class HceErrorXQ extends RuntimeException {
}
