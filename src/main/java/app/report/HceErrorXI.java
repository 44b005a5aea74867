package app.report;

public class HceErrorXI extends RuntimeException {
}
