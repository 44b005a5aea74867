package app.log.session;

public class SessionException extends RuntimeException {
}
