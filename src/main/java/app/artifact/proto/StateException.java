package app.artifact.proto;

public class StateException extends RuntimeException {}
