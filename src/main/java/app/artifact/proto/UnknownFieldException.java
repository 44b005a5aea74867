package app.artifact.proto;

public class UnknownFieldException extends RuntimeException {}
