package app.error.core;

public class TimeoutException extends RuntimeException {}
