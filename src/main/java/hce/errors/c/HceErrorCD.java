package hce.errors.c;

public class HceErrorCD extends RuntimeException {
}
