package app.artifact.proto;

public class ShortReadException extends RuntimeException {}
