package hce.errors.c;

public class HceErrorCF extends RuntimeException {
}
