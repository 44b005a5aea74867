package hce.errors.c;

public class HceErrorCH extends RuntimeException {
}
