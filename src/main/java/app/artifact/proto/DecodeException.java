package app.artifact.proto;

public class DecodeException extends RuntimeException {}
