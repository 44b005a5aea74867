package hce.errors.b;

public class HceErrorBF extends RuntimeException {
}
