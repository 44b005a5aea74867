package app.util.bytes;

public class HceErrorYD extends RuntimeException {
}
