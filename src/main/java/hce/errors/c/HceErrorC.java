package hce.errors.c;

public class HceErrorC extends RuntimeException {
}
