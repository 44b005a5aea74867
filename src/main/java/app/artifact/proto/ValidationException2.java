package app.artifact.proto;

public class ValidationException2 extends RuntimeException {}
