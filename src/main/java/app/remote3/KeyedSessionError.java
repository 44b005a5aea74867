package app.remote3;

public class KeyedSessionError extends RuntimeException
{
}
