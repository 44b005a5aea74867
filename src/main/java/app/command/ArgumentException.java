package app.command;

public class ArgumentException extends RuntimeException{}
