package app.artifact.proto;

public class UnsupportedTypeException extends RuntimeException {}
