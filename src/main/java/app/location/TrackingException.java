package app.location;

public class TrackingException extends RuntimeException {
}
