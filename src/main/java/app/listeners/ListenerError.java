package app.listeners;

public class ListenerError extends RuntimeException {
}
