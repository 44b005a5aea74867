package app.util.bytes;

public class HceErrorYB extends RuntimeException {
}
