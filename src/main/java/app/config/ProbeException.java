package app.config;

public class ProbeException extends RuntimeException {
}
