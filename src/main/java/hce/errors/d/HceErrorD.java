package hce.errors.d;

public class HceErrorD extends RuntimeException {
}
