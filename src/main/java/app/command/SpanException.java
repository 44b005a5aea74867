package app.command;

public class SpanException extends RuntimeException{}
