package app.report;

public class HceErrorXO extends RuntimeException {
}
