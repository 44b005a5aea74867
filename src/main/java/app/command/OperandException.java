package app.command;

public class OperandException extends RuntimeException{}
