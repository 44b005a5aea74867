package app.error.core;

public class ValidationException extends RuntimeException {}
