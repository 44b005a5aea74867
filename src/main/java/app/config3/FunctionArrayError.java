package app.config3;

public class FunctionArrayError extends RuntimeException
{
}
