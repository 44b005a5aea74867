package hce.errors.b;

public class HceErrorBD extends RuntimeException {
}
