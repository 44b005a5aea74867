package app.error.core;

public class NetworkException extends RuntimeException {}
