package app.command;

public class SyntaxException extends RuntimeException{}
