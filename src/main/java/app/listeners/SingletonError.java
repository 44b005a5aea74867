package app.listeners;

public class SingletonError extends RuntimeException {
}
