package hce.errors.a;

public class HceErrorA extends RuntimeException {
}
