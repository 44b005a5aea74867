package app.report;

public class HceErrorXC extends RuntimeException {
}
