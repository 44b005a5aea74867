package hce.errors.a;

public class HceErrorAD extends RuntimeException {
}
