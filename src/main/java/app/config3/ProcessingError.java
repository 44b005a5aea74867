package app.config3;

public class ProcessingError extends RuntimeException
{
}
