package app.config;

public class DetectorException extends RuntimeException {
}
