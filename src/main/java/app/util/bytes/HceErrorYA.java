package app.util.bytes;

public class HceErrorYA extends RuntimeException {
}
