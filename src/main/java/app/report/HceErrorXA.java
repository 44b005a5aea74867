package app.report;

public class HceErrorXA extends RuntimeException {
}
