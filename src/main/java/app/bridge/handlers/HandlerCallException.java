package app.bridge.handlers;

public class HandlerCallException extends RuntimeException {}
