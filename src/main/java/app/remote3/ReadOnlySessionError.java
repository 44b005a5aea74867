package app.remote3;

public class ReadOnlySessionError extends RuntimeException
{
}
