package app.debug;

public class RegisterManagerException extends RuntimeException {
}
