package app.listeners;

public class RegisterError extends RuntimeException {
}
