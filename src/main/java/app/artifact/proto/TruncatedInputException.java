package app.artifact.proto;

public class TruncatedInputException extends RuntimeException {}
