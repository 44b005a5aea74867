package app.report;

public class HceErrorXE extends RuntimeException {
}
