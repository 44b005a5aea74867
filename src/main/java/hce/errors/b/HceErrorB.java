package hce.errors.b;

public class HceErrorB extends RuntimeException {
}
