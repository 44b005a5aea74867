package app.artifact.proto;

public class IoException extends RuntimeException {}
